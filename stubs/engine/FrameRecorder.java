/*
 * Proxies GL10 to track only a 2D affine model-view matrix and, through record, lists each entity
 * with the bounding box of its transformed corners; other GL calls return false, 0 or null.
 */
package engine;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import event.ActionEvent;

/**
 * Stand-in for the renderer: a GL whose only work is the model-view matrix, and a list of the
 * entities drawn in a frame with the screen rectangles they cover. Every other GL call does
 * nothing.
 */
public class FrameRecorder implements InvocationHandler {

	/** An entity drawn, and the screen rectangle that holds it. */
	public static class Drawn {
		public final ActionEvent entity;
		public final float x, y, width, height;

		Drawn(final ActionEvent entity, final float x, final float y, final float width, final float height) {
			this.entity = entity;
			this.x = x;
			this.y = y;
			this.width = width;
			this.height = height;
		}
	}

	private final ArrayList<float[]> stack = new ArrayList<float[]>();
	private float[] matrix = { 1, 0, 0, 1, 0, 0 };
	private final ArrayList<Drawn> drawn = new ArrayList<Drawn>();
	private final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class }, this);

	public GL10 getGL() {
		return gl;
	}

	public List<Drawn> getDrawn() {
		return drawn;
	}

	/** Lists the entity if the GL is a recorder's and the entity has a size. */
	public static void record(final GL10 gl, final ActionEvent entity) {
		if (!Proxy.isProxyClass(gl.getClass()) || !(Proxy.getInvocationHandler(gl) instanceof FrameRecorder))
			return;
		final FrameRecorder recorder = (FrameRecorder) Proxy.getInvocationHandler(gl);
		final float w = entity.getWidth(), h = entity.getHeight();
		if (w <= 0 || h <= 0)
			return;
		float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
		for (float[] corner : new float[][] { { 0, 0 }, { w, 0 }, { 0, h }, { w, h } }) {
			final float[] m = recorder.matrix;
			final float x = m[0] * corner[0] + m[2] * corner[1] + m[4];
			final float y = m[1] * corner[0] + m[3] * corner[1] + m[5];
			minX = Math.min(minX, x);
			minY = Math.min(minY, y);
			maxX = Math.max(maxX, x);
			maxY = Math.max(maxY, y);
		}
		recorder.drawn.add(new Drawn(entity, minX, minY, maxX - minX, maxY - minY));
	}

	private void multiply(final float a, final float b, final float c, final float d, final float tx, final float ty) {
		final float[] m = matrix;
		matrix = new float[] { m[0] * a + m[2] * b, m[1] * a + m[3] * b, m[0] * c + m[2] * d, m[1] * c + m[3] * d,
				m[0] * tx + m[2] * ty + m[4], m[1] * tx + m[3] * ty + m[5] };
	}

	@Override
	public Object invoke(final Object proxy, final Method method, final Object[] args) {
		switch (method.getName()) {
		case "glPushMatrix":
			stack.add(matrix.clone());
			break;
		case "glPopMatrix":
			matrix = stack.remove(stack.size() - 1);
			break;
		case "glLoadIdentity":
			matrix = new float[] { 1, 0, 0, 1, 0, 0 };
			break;
		case "glTranslatef":
			multiply(1, 0, 0, 1, (Float) args[0], (Float) args[1]);
			break;
		case "glScalef":
			multiply((Float) args[0], 0, 0, (Float) args[1], 0, 0);
			break;
		case "glRotatef":
			// Real glRotatef turns about any axis (x, y, z); here only the sign of z sets the
			// direction, and z is dropped by translate and scale.
			final double rad = Math.toRadians((Float) args[0]) * Math.signum((Float) args[3]);
			final float cos = (float) Math.cos(rad), sin = (float) Math.sin(rad);
			multiply(cos, sin, -sin, cos, 0, 0);
			break;
		default:
			break;
		}
		final Class<?> type = method.getReturnType();
		if (type == boolean.class)
			return false;
		return type == int.class ? Integer.valueOf(0) : null;
	}
}
