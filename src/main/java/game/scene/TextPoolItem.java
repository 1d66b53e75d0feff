/*
 * Wraps one TextLabel so a pool can hand it out and take it back.
 */
package game.scene;

import game.pool.PoolItem;
import text.TextLabel;

/**
 * A pooled text.
 */
public class TextPoolItem extends PoolItem {

	private final TextLabel text;

	public TextPoolItem(final TextLabel text) {
		this.text = text;
	}

	public TextLabel getText() {
		return text;
	}
}
