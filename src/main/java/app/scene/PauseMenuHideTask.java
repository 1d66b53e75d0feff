package app.scene;

import ads.GameSounds;
import base.Button;
import textures.TextureRegion;

/**
 * The settings panel of the map: a press hides the sound and music toggles under it, or shows
 * them again.
 */
class PauseMenuHideTask extends Button {
	final LevelMapScene scene;

	PauseMenuHideTask(LevelMapScene scene, TextureRegion image) {
		super(image);
		this.scene = scene;
	}

	@Override
	public void onClick() {
		GameSounds.INSTANCE.playSound(1);
		final boolean show = !scene.soundToggle.isVisible();
		scene.soundToggle.setVisible(show);
		scene.soundToggle.setEnabled(show);
		scene.musicToggle.setVisible(show);
		scene.musicToggle.setEnabled(show);
	}
}
