package target;

import action.ActionCallback;
import event.ActionEvent;

/**
 * Stand-in for the 2D engine's entity modifier: an action that changes its item over its
 * duration and, when it ends, calls its callback once with itself and the item.
 */
public abstract class ActionTarget {

	protected final float duration;
	private final ActionCallback<ActionEvent> callback;
	private float elapsed = 0;
	private boolean started = false;
	private boolean finished = false;

	public ActionTarget(final float duration) {
		this(duration, null);
	}

	public ActionTarget(final float duration, final ActionCallback<ActionEvent> callback) {
		this.duration = duration;
		this.callback = callback;
	}

	public float getDuration() {
		return duration;
	}

	public boolean isFinished() {
		return finished;
	}

	/** Advances the action; returns the part of the given seconds that it used. */
	public float onUpdate(final float seconds, final ActionEvent item) {
		if (finished)
			return 0;
		if (!started) {
			started = true;
			onStart(item);
		}
		final float used = Math.min(seconds, duration - elapsed);
		elapsed += used;
		onProgress(item, duration <= 0 ? 1 : elapsed / duration);
		if (elapsed >= duration)
			finish(item);
		return used;
	}

	/** Marks the action ended and calls its callback. */
	protected final void finish(final ActionEvent item) {
		finished = true;
		if (callback != null)
			callback.onActionFinished(this, item);
	}

	public void reset() {
		elapsed = 0;
		started = false;
		finished = false;
	}

	protected void onStart(final ActionEvent item) {
	}

	protected void onProgress(final ActionEvent item, final float progress) {
	}
}
