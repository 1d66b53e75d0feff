package action;

import target.ActionTarget;

/**
 * Stand-in for the 2D engine's modifier listener: told once when an action ends.
 */
public interface ActionCallback<T> {

	void onActionFinished(ActionTarget action, T item);
}
