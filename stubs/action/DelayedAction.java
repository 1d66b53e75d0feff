package action;

import event.ActionEvent;
import target.ActionTarget;

/**
 * Stand-in for the 2D engine's delay modifier: changes nothing, only takes its time.
 */
public class DelayedAction extends ActionTarget {

	public DelayedAction(final float duration) {
		super(duration);
	}

	public DelayedAction(final float duration, final ActionCallback<ActionEvent> callback) {
		super(duration, callback);
	}

}
