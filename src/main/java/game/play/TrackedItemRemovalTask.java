/*
 * Callback given to a pressed tracked ActionSprite; it queues that entry's body for removal from
 * the level.
 */
package game.play;

import app.level2.LevelObject;

class TrackedItemRemovalTask implements Runnable {
	private final LevelObject item;
	
	final PlayField board;
	
	TrackedItemRemovalTask(PlayField board, LevelObject item) {
		this.board = board;
		this.item = item;
	}

	@Override
	public void run() {
		board.level.queueRemoval(item.body);
	}
}
