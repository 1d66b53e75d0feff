package viewstate;

/**
 * Stand-in for the 2D engine's saved camera view.
 */
public class CameraState {

	public final float x, y, width, height;

	public CameraState(final float x, final float y, final float width, final float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}
}
