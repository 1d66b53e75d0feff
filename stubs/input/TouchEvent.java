package input;

import android.view.MotionEvent;

/**
 * Stand-in for the 2D engine's touch event: action 0 down, 1 up, 2 move, at a point of the scene.
 */
public class TouchEvent {

	private final int action;
	private final float x;
	private final float y;
	private final MotionEvent motionEvent;

	public TouchEvent(final int action, final float x, final float y, final MotionEvent motionEvent) {
		this.action = action;
		this.x = x;
		this.y = y;
		this.motionEvent = motionEvent;
	}

	public int getAction() {
		return action;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	/** The Android event the touch came from. */
	public MotionEvent getMotionEvent() {
		return motionEvent;
	}
}
