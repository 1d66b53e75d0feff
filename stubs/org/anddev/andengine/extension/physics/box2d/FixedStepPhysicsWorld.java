package org.anddev.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;

/**
 * Stand-in for the 2D engine's fixed-step world: it steps by one fixed step at a time, as many
 * as the time passed holds, at most the given number a frame.
 */
public class FixedStepPhysicsWorld extends PhysicsWorld {

	private final float stepLength;
	private final int maximumStepsPerUpdate;
	private float secondsPending = 0;

	public FixedStepPhysicsWorld(final int stepsPerSecond, final int maximumStepsPerUpdate, final Vector2 gravity,
			final boolean allowSleep, final int velocityIterations, final int positionIterations) {
		super(gravity, allowSleep, velocityIterations, positionIterations);
		this.stepLength = 1.0f / stepsPerSecond;
		this.maximumStepsPerUpdate = maximumStepsPerUpdate;
	}

	@Override
	public void onUpdate(final float secondsElapsed) {
		secondsPending += secondsElapsed;
		int steps = 0;
		while (secondsPending >= stepLength && steps < maximumStepsPerUpdate) {
			world.step(stepLength, velocityIterations, positionIterations);
			secondsPending -= stepLength;
			steps++;
		}
		getPhysicsConnectorManager().onUpdate();
	}
}
