package org.anddev.andengine.extension.physics.box2d;

import java.util.Iterator;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.JointDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.GdxNativesLoader;

/**
 * Stand-in for the 2D engine's Box2D extension world, over gdx-box2d at 32 pixels a metre: each
 * update steps the world by the time passed and then lets every connector copy its body's pose
 * onto its entity.
 */
public class PhysicsWorld {

	public static final float PIXEL_TO_METER_RATIO_DEFAULT = 32.0f;

	static {
		GdxNativesLoader.load();
	}

	protected final World world;
	protected final int velocityIterations;
	protected final int positionIterations;
	private final PhysicsConnectorManager connectorManager = new PhysicsConnectorManager();

	public PhysicsWorld(final Vector2 gravity, final boolean allowSleep, final int velocityIterations, final int positionIterations) {
		world = new World(gravity, allowSleep);
		this.velocityIterations = velocityIterations;
		this.positionIterations = positionIterations;
	}

	/**
	 * The engine's world also runs runnables posted to it before each step; this stub has no such
	 * queue.
	 */
	public void onUpdate(final float secondsElapsed) {
		world.step(secondsElapsed, velocityIterations, positionIterations);
		connectorManager.onUpdate();
	}

	public void registerPhysicsConnector(final PhysicsConnector connector) {
		connectorManager.add(connector);
	}

	public void unregisterPhysicsConnector(final PhysicsConnector connector) {
		connectorManager.remove(connector);
	}

	public PhysicsConnectorManager getPhysicsConnectorManager() {
		return connectorManager;
	}

	public Body createBody(final BodyDef definition) {
		return world.createBody(definition);
	}

	public void destroyBody(final Body body) {
		world.destroyBody(body);
	}

	public Joint createJoint(final JointDef definition) {
		return world.createJoint(definition);
	}

	public Iterator<Body> getBodies() {
		final Array<Body> bodies = new Array<Body>();
		world.getBodies(bodies);
		return bodies.iterator();
	}

	public void setContactListener(final ContactListener listener) {
		world.setContactListener(listener);
	}
}
