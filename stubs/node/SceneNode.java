package node;

import camera.Camera;
import event.ActionEvent;
import layer.Layer;

/**
 * Stand-in for the 2D engine's camera scene, shown over another scene: a back and a front entity
 * to attach to, and touch targets. Its visibility is its own background's, so the scene beneath
 * shows through while its entities stay shown.
 */
public class SceneNode extends Layer {

	private final ActionEvent backLayer = new ActionEvent();
	private final ActionEvent frontLayer = new ActionEvent();

	public SceneNode(final Camera camera) {
		super(2);
		attachChild(backLayer);
		attachChild(frontLayer);
	}

	public ActionEvent getBackLayer() {
		return backLayer;
	}

	public ActionEvent getFrontLayer() {
		return frontLayer;
	}

	/** Shows or hides the node's background; nothing is drawn here, so its entities stay as they are. */
	@Override
	public void setVisible(final boolean visible) {
	}

	public void addTouchTarget(final ActionEvent target) {
		if (!getTouchAreas().contains(target))
			getTouchAreas().add(target);
	}

	public void removeTouchTarget(final ActionEvent target) {
		getTouchAreas().remove(target);
	}
}
