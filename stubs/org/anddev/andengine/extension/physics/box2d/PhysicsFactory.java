package org.anddev.andengine.extension.physics.box2d;

import java.util.List;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;

import event.ActionEvent;
import util.MathUtils;

/**
 * Stand-in for the 2D engine's body factory: bodies placed at an entity's centre and rotation,
 * shaped from its scaled bounds or from vertices given in metres about that centre.
 */
public final class PhysicsFactory {

	private static final float RATIO = PhysicsWorld.PIXEL_TO_METER_RATIO_DEFAULT;

	private PhysicsFactory() {
	}

	public static FixtureDef createFixtureDef(final float density, final float elasticity, final float friction) {
		final FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.density = density;
		fixtureDef.restitution = elasticity;
		fixtureDef.friction = friction;
		return fixtureDef;
	}

	private static Body createBody(final PhysicsWorld world, final ActionEvent shape, final BodyType type) {
		final BodyDef bodyDef = new BodyDef();
		bodyDef.type = type;
		// The engine centres the body on the entity's scene coordinates, parent transforms
		// included; this stub uses only the entity's own x and y plus half its unscaled size.
		bodyDef.position.set((shape.getX() + shape.getWidth() / 2) / RATIO, (shape.getY() + shape.getHeight() / 2) / RATIO);
		bodyDef.angle = MathUtils.degToRad(shape.getRotation());
		return world.createBody(bodyDef);
	}

	private static void addFixture(final Body body, final Shape shape, final FixtureDef fixtureDef) {
		fixtureDef.shape = shape;
		body.createFixture(fixtureDef);
		shape.dispose();
	}

	public static Body createBoxBody(final PhysicsWorld world, final ActionEvent shape, final BodyType type, final FixtureDef fixtureDef) {
		final Body body = createBody(world, shape, type);
		final PolygonShape box = new PolygonShape();
		box.setAsBox(shape.getWidthScaled() / 2 / RATIO, shape.getHeightScaled() / 2 / RATIO);
		addFixture(body, box, fixtureDef);
		return body;
	}

	public static Body createCircleBody(final PhysicsWorld world, final ActionEvent shape, final BodyType type, final FixtureDef fixtureDef) {
		final Body body = createBody(world, shape, type);
		final CircleShape circle = new CircleShape();
		circle.setRadius(shape.getWidthScaled() / 2 / RATIO);
		addFixture(body, circle, fixtureDef);
		return body;
	}

	public static Body createPolygonBody(final PhysicsWorld world, final ActionEvent shape, final Vector2[] vertices, final BodyType type,
			final FixtureDef fixtureDef) {
		final Body body = createBody(world, shape, type);
		final PolygonShape polygon = new PolygonShape();
		polygon.set(vertices);
		addFixture(body, polygon, fixtureDef);
		return body;
	}

	/** One fixture for every three vertices. */
	public static Body createTrianglulatedBody(final PhysicsWorld world, final ActionEvent shape, final List<Vector2> triangles,
			final BodyType type, final FixtureDef fixtureDef) {
		final Body body = createBody(world, shape, type);
		for (int i = 0; i + 2 < triangles.size(); i += 3) {
			final PolygonShape triangle = new PolygonShape();
			triangle.set(new Vector2[] { triangles.get(i), triangles.get(i + 1), triangles.get(i + 2) });
			addFixture(body, triangle, fixtureDef);
		}
		return body;
	}
}
