/*
 * Updates all child actions on one item and finishes once every one has finished.
 */
package game.action;

import event.ActionEvent;
import target.ActionTarget;

/**
 * Stand-in for the 2D engine's parallel modifier: runs its actions together and ends with the
 * longest.
 */
public class ParallelAction extends ActionTarget {

	private final ActionTarget[] actions;

	public ParallelAction(final ActionTarget... actions) {
		super(longest(actions));
		this.actions = actions;
	}

	private static float longest(final ActionTarget[] actions) {
		float max = 0;
		for (ActionTarget action : actions)
			max = Math.max(max, action.getDuration());
		return max;
	}

	@Override
	public float onUpdate(final float seconds, final ActionEvent item) {
		if (isFinished())
			return 0;
		float used = 0;
		boolean all = true;
		for (ActionTarget action : actions) {
			used = Math.max(used, action.onUpdate(seconds, item));
			all &= action.isFinished();
		}
		if (all)
			finish(item);
		return used;
	}

	@Override
	public void reset() {
		super.reset();
		for (ActionTarget action : actions)
			action.reset();
	}
}
