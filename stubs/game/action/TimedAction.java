package game.action;

import event.ActionEvent;
import target.ActionTarget;

/**
 * Stand-in for the 2D engine's fade-out modifier: its item's alpha falls from where it was to 0.
 */
public class TimedAction extends ActionTarget {

	private float fromAlpha;

	public TimedAction(final float duration) {
		super(duration);
	}

	@Override
	protected void onStart(final ActionEvent item) {
		fromAlpha = item.getAlpha();
	}

	@Override
	protected void onProgress(final ActionEvent item, final float progress) {
		item.setAlpha(fromAlpha * (1 - progress));
	}
}
