package action;

import event.ActionEvent;
import target.ActionTarget;

/**
 * Stand-in for the 2D engine's horizontal move modifier: moves its item's x from one value to
 * another.
 */
public class ScrollAnimation extends ActionTarget {

	private final float fromX;
	private final float toX;

	public ScrollAnimation(final float duration, final float fromX, final float toX) {
		this(duration, fromX, toX, null);
	}

	public ScrollAnimation(final float duration, final float fromX, final float toX, final ActionCallback<ActionEvent> callback) {
		super(duration, callback);
		this.fromX = fromX;
		this.toX = toX;
	}

	@Override
	protected void onProgress(final ActionEvent item, final float progress) {
		item.setPosition(fromX + (toX - fromX) * progress, item.getY());
	}
}
