package org.anddev.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import event.ActionEvent;
import util.MathUtils;

/**
 * Stand-in for the 2D engine's physics connector: after each step it centres its entity on its
 * body and turns it to the body's angle.
 */
public class PhysicsConnector {

	private final ActionEvent shape;
	private final Body body;
	private final boolean updatePosition;
	private final boolean updateRotation;

	public PhysicsConnector(final ActionEvent shape, final Body body, final boolean updatePosition, final boolean updateRotation) {
		this.shape = shape;
		this.body = body;
		this.updatePosition = updatePosition;
		this.updateRotation = updateRotation;
	}

	public ActionEvent getShape() {
		return shape;
	}

	public Body getBody() {
		return body;
	}

	public void onUpdate() {
		if (updatePosition) {
			final Vector2 position = body.getPosition();
			final float ratio = PhysicsWorld.PIXEL_TO_METER_RATIO_DEFAULT;
			shape.setPosition(position.x * ratio - shape.getWidth() / 2, position.y * ratio - shape.getHeight() / 2);
		}
		if (updateRotation)
			shape.setRotation(MathUtils.radToDeg(body.getAngle()));
	}
}
