package app.scene;

/**
 * Run once the store client is ready: the level select and its cells are read again.
 */
class RefreshScenesTask implements Runnable {
	final DelayedLoadScene stage;

	RefreshScenesTask(DelayedLoadScene stage) {
		this.stage = stage;
	}

	@Override
	public void run() {
		stage.scene.levelSelect.refresh();
	}
}
