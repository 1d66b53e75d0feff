package action;

import event.ActionEvent;
import target.ActionTarget;

/**
 * Stand-in for the 2D engine's alpha modifier: moves its item's alpha from one value to another.
 */
public class Tint extends ActionTarget {

	private final float fromAlpha;
	private final float toAlpha;

	public Tint(final float duration, final float fromAlpha, final float toAlpha) {
		super(duration);
		this.fromAlpha = fromAlpha;
		this.toAlpha = toAlpha;
	}

	@Override
	protected void onProgress(final ActionEvent item, final float progress) {
		item.setAlpha(fromAlpha + (toAlpha - fromAlpha) * progress);
	}
}
