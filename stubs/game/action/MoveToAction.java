package game.action;

import event.ActionEvent;
import target.ActionTarget;

/**
 * Stand-in for the 2D engine's vertical move modifier: moves its item's y from one value to
 * another.
 */
public class MoveToAction extends ActionTarget {

	private final float fromY;
	private final float toY;

	public MoveToAction(final float duration, final float fromY, final float toY) {
		super(duration);
		this.fromY = fromY;
		this.toY = toY;
	}

	@Override
	protected void onProgress(final ActionEvent item, final float progress) {
		item.setPosition(item.getX(), fromY + (toY - fromY) * progress);
	}
}
