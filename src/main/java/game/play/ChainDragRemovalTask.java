/*
 * Runnable given to a chain's destroyAll on a drag hit; it queues the entry's joint for removal.
 */
package game.play;

import app.level2.LevelObject;

class ChainDragRemovalTask implements Runnable {
	private final LevelObject item;
	final PlayField board;

	ChainDragRemovalTask(PlayField board, LevelObject item) {
		this.board = board;
		this.item = item;
	}

	@Override
	public void run() {
		board.level.queueRemoval(item.joint);
	}
}
