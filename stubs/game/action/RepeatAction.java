package game.action;

import event.ActionEvent;
import target.ActionTarget;

/**
 * Stand-in for the 2D engine's loop modifier: restarts its action each time it ends, for ever.
 */
public class RepeatAction extends ActionTarget {

	private final ActionTarget action;

	public RepeatAction(final ActionTarget action) {
		super(Float.POSITIVE_INFINITY);
		this.action = action;
	}

	@Override
	public float onUpdate(final float seconds, final ActionEvent item) {
		float left = seconds;
		// An action of no length would never use up the time; it runs once a frame instead.
		do {
			left -= action.onUpdate(left, item);
			if (action.isFinished())
				action.reset();
		} while (left > 0 && action.getDuration() > 0);
		return seconds;
	}
}
