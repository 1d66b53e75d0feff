package camera;

import viewstate.CameraState;

/**
 * Stand-in for the 2D engine's camera: the part of the scene on screen.
 */
public class Camera {

	private final float initialX, initialY, initialWidth, initialHeight;
	private float x, y, width, height;

	public Camera(final float x, final float y, final float width, final float height) {
		this.initialX = this.x = x;
		this.initialY = this.y = y;
		this.initialWidth = this.width = width;
		this.initialHeight = this.height = height;
	}

	/** Sets the depth clip; nothing is drawn here, so there is no depth to clip. */
	public void setZClippingPlanes(final float near, final float far) {
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public void set(final float x, final float y, final float width, final float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public CameraState saveState() {
		return new CameraState(x, y, width, height);
	}

	public void restoreState(final CameraState state) {
		set(state.x, state.y, state.width, state.height);
	}

	/** Back to the view the camera was made with. */
	public void resetView() {
		set(initialX, initialY, initialWidth, initialHeight);
	}
}
