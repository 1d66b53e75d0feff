package shapes;

import event.ActionEvent;

/**
 * Stand-in for the 2D engine's entity with children. offsetX is the horizontal offset its content
 * is shown at.
 */
public class CompositeShape extends ActionEvent {

	protected float offsetX = 0;

	public CompositeShape(final float x, final float y) {
		super(x, y);
	}

	public CompositeShape(final float x, final float y, final float width, final float height) {
		super(x, y, width, height);
	}

	/** Whether the point touches the shape; by default, whether it lies on its rectangle. */
	public boolean isTouching(final float x, final float y) {
		return contains(x, y);
	}
}
