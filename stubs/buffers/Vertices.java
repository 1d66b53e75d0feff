package buffers;

import org.anddev.andengine.opengl.buffer.BufferObjectManager;

/**
 * Stand-in for the 2D engine's vertex buffer of a rectangle; there is no GL here, so it only
 * counts itself with the buffer-object manager.
 */
public class Vertices {

	public Vertices(final float width, final float height) {
		BufferObjectManager.getActiveInstance().add(this);
	}
}
