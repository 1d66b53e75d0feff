package layer;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import camera.Camera;
import event.ActionEvent;
import game.input.TouchListener;
import input.TouchEvent;

/**
 * Stand-in for the 2D engine's scene: children, touch areas, one child scene shown over it, and a
 * touch listener. A scene draws its children in its own draw hook, so a subclass draws over them.
 * A touch goes to the child scene first, then to the touch areas (last added first, with
 * coordinates local to the area), then to the listener.
 */
public class Layer extends ActionEvent {

	private final ArrayList<ActionEvent> touchAreas;
	private Layer childScene = null;
	private boolean modalDraw, modalUpdate, modalTouch;
	private TouchListener touchListener = null;

	public Layer(final int capacity) {
		touchAreas = new ArrayList<ActionEvent>(capacity);
	}

	/** The touch areas. */
	public ArrayList<ActionEvent> getTouchAreas() {
		return touchAreas;
	}

	/** The child scene shown over this one, or null. */
	public Layer getChildScene() {
		return childScene;
	}

	/**
	 * Shows a child scene over this one, in place of the one before; modal parts keep this scene
	 * from drawing, updating or taking touches.
	 */
	public void setChildScene(final Layer scene, final boolean modalDraw, final boolean modalUpdate, final boolean modalTouch) {
		childScene = scene;
		this.modalDraw = modalDraw;
		this.modalUpdate = modalUpdate;
		this.modalTouch = modalTouch;
	}

	public void clearChildScene() {
		childScene = null;
	}

	public void setTouchListener(final TouchListener touchListener) {
		this.touchListener = touchListener;
	}

	@Override
	public void onUpdate(final float secondsElapsed) {
		final Layer child = childScene;
		if (child == null || !modalUpdate)
			super.onUpdate(secondsElapsed);
		if (child != null)
			child.onUpdate(secondsElapsed);
	}

	/** Draws the scene, its children among it, then the child scene over it. */
	@Override
	public void onDraw(final GL10 gl, final Camera camera) {
		if ((childScene == null || !modalDraw) && isVisible())
			onManagedDraw(gl, camera);
		if (childScene != null)
			childScene.onDraw(gl, camera);
	}

	@Override
	protected void onManagedDraw(final GL10 gl, final Camera camera) {
		super.onManagedDraw(gl, camera);
		drawChildren(gl, camera);
	}

	/** Hands a touch on, as the class comment says; true when something took it. */
	public boolean onSceneTouchEvent(final TouchEvent event) {
		if (childScene != null && (childScene.onSceneTouchEvent(event) || modalTouch))
			return true;
		final float x = event.getX(), y = event.getY();
		for (int i = touchAreas.size() - 1; i >= 0; i--) {
			final ActionEvent area = touchAreas.get(i);
			if (area.isEnabled() && area.contains(x, y)) {
				final float[] local = area.sceneToLocal(x, y);
				if (area.onAreaTouched(event, local[0], local[1]))
					return true;
			}
		}
		return touchListener != null && touchListener.onTouch(this, event);
	}
}
