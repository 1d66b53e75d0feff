/*
 * Callback given to a pressed kinematic ActionSprite; it queues that entry's body for removal from
 * the level.
 */
package game.play;

import app.level2.LevelObject;

class ItemRemovalTask implements Runnable {

	private final LevelObject item;
	final PlayField board;
	
	ItemRemovalTask(PlayField board, LevelObject item) {
		this.board = board;
		this.item = item;
	}

	@Override
	public void run() {
		board.level.queueRemoval(item.body);
	}
}
