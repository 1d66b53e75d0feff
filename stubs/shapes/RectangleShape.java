package shapes;

import buffers.Vertices;
import event.ActionEvent;

/**
 * Stand-in for the 2D engine's rectangle shape.
 */
public class RectangleShape extends ActionEvent {

	public RectangleShape(final float x, final float y, final float width, final float height) {
		this(x, y, width, height, null);
	}

	/**
	 * Ignores the vertex buffer, which the engine draws with.
	 */
	public RectangleShape(final float x, final float y, final float width, final float height, final Vertices vertices) {
		super(x, y, width, height);
	}
}
