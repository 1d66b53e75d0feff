package entity;

import javax.microedition.khronos.opengles.GL10;

import camera.Camera;
import event.ActionEvent;

/**
 * Stand-in for the 2D engine's abstract shape: the vertex, size and culling hooks a shape fills
 * in. There is no GL here, so drawing does nothing.
 */
public abstract class Group extends ActionEvent {

	public Group(final float x, final float y) {
		super(x, y);
	}

	protected void initDraw(final GL10 gl) {
	}

	protected abstract void applyVertices(GL10 gl);

	protected abstract void drawVertices(GL10 gl, Camera camera);

	public abstract float getBaseWidth();

	public abstract float getBaseHeight();

	public abstract float[] getSceneCenter();

	public abstract float[] toSceneCoordinates(float x, float y);

	protected boolean isCulled(final Camera camera) {
		return false;
	}
}
