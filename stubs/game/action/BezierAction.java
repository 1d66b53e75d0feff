package game.action;

import event.ActionEvent;
import target.ActionTarget;

/**
 * Stand-in for the 2D engine's eased scale modifier: scales its item about the given centre from
 * one value to another along an ease-out curve.
 */
public class BezierAction extends ActionTarget {

	private final float fromScale;
	private final float toScale;
	private final float centerX;
	private final float centerY;

	public BezierAction(final float duration, final float fromScale, final float toScale, final float centerX, final float centerY) {
		super(duration);
		this.fromScale = fromScale;
		this.toScale = toScale;
		this.centerX = centerX;
		this.centerY = centerY;
	}

	@Override
	protected void onStart(final ActionEvent item) {
		item.setScaleCenter(centerX, centerY);
	}

	@Override
	protected void onProgress(final ActionEvent item, final float progress) {
		final float eased = 1 - (1 - progress) * (1 - progress);
		item.setScale(fromScale + (toScale - fromScale) * eased);
	}
}
