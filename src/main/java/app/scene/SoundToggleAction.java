package app.scene;

import ads.GameSounds;

/**
 * Flips sound, then shows the setting on the toggle: tile 0 on, 1 off.
 */
class SoundToggleAction implements Runnable {
	final LevelMapScene scene;

	SoundToggleAction(LevelMapScene scene) {
		this.scene = scene;
	}

	@Override
	public void run() {
		GameSounds.INSTANCE.toggleSound();
		scene.soundToggle.select(GameSounds.INSTANCE.isSoundOn() ? 0 : 1);
	}
}
