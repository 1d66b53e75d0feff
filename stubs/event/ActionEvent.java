package event;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import camera.Camera;
import engine.FrameRecorder;
import input.TouchEvent;
import target.ActionTarget;

/**
 * Stand-in for the 2D engine's base entity. It keeps position, size, rotation, scale, alpha,
 * visibility, children and actions; nothing is drawn, as there is no GL here, so colour and blend
 * function are taken and not kept.
 * Rotation and scale turn about their centres, which start at the middle of the entity.
 */
public class ActionEvent {

	protected float width;
	protected float height;

	private float x;
	private float y;
	private float rotation = 0;
	private float rotationCenterX;
	private float rotationCenterY;
	private float scaleX = 1;
	private float scaleY = 1;
	private float scaleCenterX;
	private float scaleCenterY;
	private float alpha = 1;
	private boolean visible = true;
	private boolean enabled = true;
	private ActionEvent parent = null;
	private final ArrayList<ActionEvent> children = new ArrayList<ActionEvent>();
	private final ArrayList<ActionTarget> actions = new ArrayList<ActionTarget>();

	public ActionEvent() {
		this(0, 0, 0, 0);
	}

	public ActionEvent(final float x, final float y) {
		this(x, y, 0, 0);
	}

	public ActionEvent(final float x, final float y, final float width, final float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		rotationCenterX = scaleCenterX = width / 2;
		rotationCenterY = scaleCenterY = height / 2;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public void setPosition(final float x, final float y) {
		this.x = x;
		this.y = y;
	}

	public float getRotation() {
		return rotation;
	}

	public void setRotation(final float degrees) {
		rotation = degrees;
	}

	public float getRotationCenterX() {
		return rotationCenterX;
	}

	public float getRotationCenterY() {
		return rotationCenterY;
	}

	public void setRotationCenter(final float x, final float y) {
		rotationCenterX = x;
		rotationCenterY = y;
	}

	public float getScaleX() {
		return scaleX;
	}

	public void setScale(final float scale) {
		scaleX = scaleY = scale;
	}

	public void setScaleCenter(final float x, final float y) {
		scaleCenterX = x;
		scaleCenterY = y;
	}

	public float getWidthScaled() {
		return getWidth() * scaleX;
	}

	public float getHeightScaled() {
		return getHeight() * scaleY;
	}

	public float getAlpha() {
		return alpha;
	}

	public void setAlpha(final float alpha) {
		this.alpha = alpha;
	}

	public void setColor(final float red, final float green, final float blue) {
	}

	public void setColor(final float red, final float green, final float blue, final float alpha) {
		this.alpha = alpha;
	}

	public void setBlendFunction(final int source, final int destination) {
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(final boolean visible) {
		this.visible = visible;
	}

	/** A disabled entity takes no touches. */
	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(final boolean enabled) {
		this.enabled = enabled;
	}

	/** Drops the running actions and shows the entity again; place, size, scale and alpha stay. */
	public void reset() {
		clearActions();
		visible = true;
	}

	public ActionEvent getParent() {
		return parent;
	}

	public void attachChild(final ActionEvent child) {
		if (child.parent != null)
			child.parent.detachChild(child);
		child.parent = this;
		children.add(child);
	}

	public boolean detachChild(final ActionEvent child) {
		if (!children.remove(child))
			return false;
		child.parent = null;
		return true;
	}

	public void clearChildren() {
		for (int i = 0; i < children.size(); i++)
			children.get(i).parent = null;
		children.clear();
	}

	public void addAction(final ActionTarget action) {
		actions.add(action);
	}

	public void clearActions() {
		actions.clear();
	}

	/** Turns a point of the parent's space into this entity's own, undoing place, rotation and scale. */
	public float[] toLocal(final float parentX, final float parentY) {
		float px = parentX - x - rotationCenterX;
		float py = parentY - y - rotationCenterY;
		final double rad = Math.toRadians(-rotation);
		final float cos = (float) Math.cos(rad), sin = (float) Math.sin(rad);
		final float rx = px * cos - py * sin + rotationCenterX;
		final float ry = px * sin + py * cos + rotationCenterY;
		return new float[] { scaleCenterX + (rx - scaleCenterX) / scaleX, scaleCenterY + (ry - scaleCenterY) / scaleY };
	}

	/** Turns a scene point into this entity's own space, through its parents. */
	public float[] sceneToLocal(final float sceneX, final float sceneY) {
		if (parent == null)
			return toLocal(sceneX, sceneY);
		final float[] p = parent.sceneToLocal(sceneX, sceneY);
		return toLocal(p[0], p[1]);
	}

	/** Whether the point, in the space the entity is placed in, lies on its rectangle. */
	public boolean contains(final float x, final float y) {
		final float[] local = sceneToLocal(x, y);
		return local[0] >= 0 && local[1] >= 0 && local[0] <= getWidth() && local[1] <= getHeight();
	}

	/** Called with a touch on this entity as a touch area; true takes the touch. */
	public boolean onAreaTouched(final TouchEvent event, final float localX, final float localY) {
		return false;
	}

	/** Runs the actions, then the children, then the entity's own hook. */
	public void onUpdate(final float secondsElapsed) {
		if (!actions.isEmpty()) {
			final ArrayList<ActionTarget> running = new ArrayList<ActionTarget>(actions);
			for (int i = 0; i < running.size(); i++) {
				final ActionTarget action = running.get(i);
				action.onUpdate(secondsElapsed, this);
				if (action.isFinished())
					actions.remove(action);
			}
		}
		final ArrayList<ActionEvent> current = new ArrayList<ActionEvent>(children);
		for (int i = 0; i < current.size(); i++)
			current.get(i).onUpdate(secondsElapsed);
		onManagedUpdate(secondsElapsed);
	}

	protected void onManagedUpdate(final float secondsElapsed) {
	}

	/** Draws the entity, then its children, when visible. */
	public void onDraw(final GL10 gl, final Camera camera) {
		if (!visible)
			return;
		onManagedDraw(gl, camera);
		drawChildren(gl, camera);
	}

	/** Draws the children in the entity's place. */
	protected void drawChildren(final GL10 gl, final Camera camera) {
		if (children.isEmpty())
			return;
		gl.glPushMatrix();
		applyTransformations(gl);
		for (int i = 0; i < children.size(); i++)
			children.get(i).onDraw(gl, camera);
		gl.glPopMatrix();
	}

	/** Draws the entity itself in its place: here, it is listed by the frame recorder. */
	protected void onManagedDraw(final GL10 gl, final Camera camera) {
		gl.glPushMatrix();
		applyTransformations(gl);
		FrameRecorder.record(gl, this);
		gl.glPopMatrix();
	}

	/** Moves, turns and scales the GL model view to this entity's place. */
	protected void applyTransformations(final GL10 gl) {
		gl.glTranslatef(x, y, 0);
		if (rotation != 0) {
			gl.glTranslatef(rotationCenterX, rotationCenterY, 0);
			gl.glRotatef(rotation, 0, 0, 1);
			gl.glTranslatef(-rotationCenterX, -rotationCenterY, 0);
		}
		if (scaleX != 1 || scaleY != 1) {
			gl.glTranslatef(scaleCenterX, scaleCenterY, 0);
			gl.glScalef(scaleX, scaleY, 1);
			gl.glTranslatef(-scaleCenterX, -scaleCenterY, 0);
		}
	}
}
