package app.scene;

/**
 * The big play button: opens the level select.
 */
class HelpButtonAction implements Runnable {
	final LevelMapScene scene;

	HelpButtonAction(LevelMapScene scene) {
		this.scene = scene;
	}

	@Override
	public void run() {
		scene.levelSelect.open(scene);
	}
}
