/*
 * Holds the settings LevelObject.parseDef reads from an ObjectEntry's properties, with the
 * constructor's values covering any missing key. width, killRange, ignitionCount and the chain ids
 * use -1 for unset, and buildFromEntry checks for -1 before using width, killRange, ignitionCount,
 * chainFromId and chainToId. chainFromPos, chainToPos and uIds stay null until given.
 */
package app.level2;

import com.badlogic.gdx.math.Vector2;

class ItemDef
{
	final LevelObject owner;
	
	public int textureIndex;
	public boolean staticBody;
	public float density;
	public float elasticity;
	public float friction;
	public float range;
	public float force;
	
	public float angle;
	public int width;
	public int killRange;
	public boolean physicsBody;
	public boolean savePropSet;
	
	public int ignitionCount;
	public long ignitionTimer;
	
	public int uId;
	public int chainFromId;
	public int chainToId;
	public int chainCount;
	public Vector2 chainFromPos;
	public Vector2 chainToPos;
	
	public String uIds;
	
	ItemDef(LevelObject owner)
	{
		this.owner = owner;
		
		textureIndex = 0;
		staticBody = false;
		density = 1.0f;
		elasticity = 0.5f;
		friction = 0.5f;
		
		angle = 0;
		width = -1;
		killRange = -1;
		physicsBody = true;
		savePropSet = false;
		
		range = 0.0f;
		force = 0.0f;
		ignitionCount = -1;
		ignitionTimer = 100;
		
		uId = -1;
		chainFromId = -1;
		chainToId = -1;
		chainCount = 0;
		chainFromPos = null;
		chainToPos = null;
		
		uIds = null;
	}
}
