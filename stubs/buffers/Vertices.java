package buffers;

/**
 * Stand-in for the 2D engine's vertex buffer of a rectangle; there is no GL here, so it only
 * keeps its size and counts itself with the buffer-object manager.
 */
public class Vertices {

	private final float width;
	private final float height;

	public Vertices(final float width, final float height) {
		this.width = width;
		this.height = height;
		bp.b_2.a().add(this);
	}
}
