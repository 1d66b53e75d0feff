/*
 * Holds the physics and display settings that LevelObject.parseProps reads from a tile's property
 * list, with the constructor's values covering any missing key. width, killRange and ignitionCount
 * use -1 for unset, and anchor uses null. wheelPercent defaults to 0.15 of the chassis width, and
 * the wheel fixture values default to those of the chassis.
 */
package app.level2;

import com.badlogic.gdx.math.Vector2;

class PhysicsProps
{
	final LevelObject owner;
	
	public int textureIndex;
	public boolean staticBody;
	public float density;
	public float elasticity;
	public float friction;
	
	public float speed;
	public float range;
	public float force;
	public float angle;
	
	public int width;
	public int killRange;
	
	public boolean physicsBody;
	public boolean savePropSet;
	
	public int ignitionCount;
	public long ignitionTimer;
	
	public Vector2 anchor;
	public int anchorTex;
	public int wheelTex;
	public float wheelPercent;
	
	public float wheelDensity;
	public float wheelElasticity;
	public float wheelFriction;
	
	PhysicsProps(LevelObject owner)
	{
		this.owner = owner;
		
		textureIndex = 0;
		staticBody = false;
		density = 1.0f;
		elasticity = 0.5f;
		friction = 0.5f;
		
		speed = 0.0f;
		range = 0.0f;
		force = 0.0f;
		angle = 0.0f;
		
		width = -1;
		killRange = -1;
		
		physicsBody = true;
		savePropSet = false;
		
		ignitionCount = -1;
		ignitionTimer = 100;
		
		anchor = null;
		anchorTex = 0;
		wheelTex = 0;
		wheelPercent = 0.15f;
		
		wheelDensity = 1.0f;
		wheelElasticity = 0.5f;
		wheelFriction = 0.5f;
	}
}
