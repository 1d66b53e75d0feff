package app.scene;

/**
 * The more-games button: opens the extra panel over the map.
 */
class PlayAction implements Runnable {
	final LevelMapScene scene;

	PlayAction(LevelMapScene scene) {
		this.scene = scene;
	}

	@Override
	public void run() {
		if (!scene.extraPanel.isOpen())
			scene.extraPanel.open(scene);
	}
}
