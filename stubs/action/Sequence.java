package action;

import event.ActionEvent;
import target.ActionTarget;

/**
 * Stand-in for the 2D engine's sequence modifier: runs its actions one after another, then calls
 * its callback.
 */
public class Sequence extends ActionTarget {

	private final ActionTarget[] actions;
	private int current = 0;

	public Sequence(final ActionTarget... actions) {
		this(null, actions);
	}

	public Sequence(final ActionCallback<ActionEvent> callback, final ActionTarget... actions) {
		super(total(actions), callback);
		this.actions = actions;
	}

	private static float total(final ActionTarget[] actions) {
		float sum = 0;
		for (ActionTarget action : actions)
			sum += action.getDuration();
		return sum;
	}

	@Override
	public float onUpdate(final float seconds, final ActionEvent item) {
		if (isFinished())
			return 0;
		float left = seconds;
		while (current < actions.length) {
			left -= actions[current].onUpdate(left, item);
			if (!actions[current].isFinished())
				break;
			current++;
		}
		if (current == actions.length)
			finish(item);
		return seconds - left;
	}

	@Override
	public void reset() {
		super.reset();
		current = 0;
		for (ActionTarget action : actions)
			action.reset();
	}
}
