/*
 * Pool of "+25" text labels in the play field's font, starting with ten items. Recycling restores
 * standard alpha blending, full alpha and half scale before the base pool takes the item back, and
 * new items come from createItem.
 */
package game.play;

import game.pool.BasePool;
import game.scene.TextPoolItem;
import text.TextLabel;

import javax.microedition.khronos.opengles.GL10;

class EffectPool extends BasePool<TextPoolItem> {

	final PlayField board;

	EffectPool(PlayField board, int initialSize) {
		super(initialSize);
		this.board = board;
	}

	protected TextPoolItem createItem() {
		return new TextPoolItem(new TextLabel(board.font, "+25"));
	}

	@Override
	protected void onRecycle(final TextPoolItem item) {
		final TextLabel text = item.getText();
		text.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		text.reset();
		text.setAlpha(1f);
		text.setScale(.5f);
		super.onRecycle(item);
	}

	@Override
	protected Object onAllocatePoolItem() {
		return createItem();
	}
}
