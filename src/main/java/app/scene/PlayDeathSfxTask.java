package app.scene;

import ads.GameSounds;

/**
 * Greets the player on the map with a devil's cry.
 */
class PlayDeathSfxTask implements Runnable {
	final DelayedLoadScene stage;

	PlayDeathSfxTask(DelayedLoadScene stage) {
		this.stage = stage;
	}

	@Override
	public void run() {
		GameSounds.INSTANCE.playSound(7);
	}
}
