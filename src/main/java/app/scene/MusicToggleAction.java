package app.scene;

import ads.GameSounds;

/**
 * Flips music, then shows the setting on the toggle: tile 0 on, 1 off.
 */
class MusicToggleAction implements Runnable {
	final LevelMapScene scene;

	MusicToggleAction(LevelMapScene scene) {
		this.scene = scene;
	}

	@Override
	public void run() {
		GameSounds.INSTANCE.toggleMusic();
		scene.musicToggle.select(GameSounds.INSTANCE.isMusicOn() ? 0 : 1);
	}
}
