/*
 * Holds fixture parameters for one layer: density, restitution and friction are copied from
 * AnimatedBody.defaultFixture, sensor starts false and shapeType starts at 1.
 */
package app.level2;

import actors.AnimatedBody;

class FixtureSettings {

	final PhysicsLayer layer;
	public int shapeType;
	public float density;
	public float restitution;
	public boolean sensor;
	public float friction;

	FixtureSettings(PhysicsLayer layerArg) {
		layer = layerArg;
		sensor = false;
		density = AnimatedBody.defaultFixture.density;
		restitution = AnimatedBody.defaultFixture.restitution;
		friction = AnimatedBody.defaultFixture.friction;
		shapeType = 1;
	}
}
