package action;

import event.ActionEvent;
import target.ActionTarget;

/**
 * Stand-in for the 2D engine's fade-in modifier: its item's alpha rises from where it was to 1,
 * so the item is visible when the action ends.
 */
public class WaitAction extends ActionTarget {

	private float fromAlpha;

	public WaitAction(final float duration) {
		super(duration);
	}

	public WaitAction(final float duration, final ActionCallback<ActionEvent> callback) {
		super(duration, callback);
	}

	@Override
	protected void onStart(final ActionEvent item) {
		fromAlpha = item.getAlpha();
	}

	@Override
	protected void onProgress(final ActionEvent item, final float progress) {
		item.setAlpha(fromAlpha + (1 - fromAlpha) * progress);
	}
}
