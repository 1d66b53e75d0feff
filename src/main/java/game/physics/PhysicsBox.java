/*
 * A sprite that gets a box-shaped physics body when createBody is called with density, elasticity,
 * friction and type. A connector then makes the sprite follow the body's position and rotation.
 */
package game.physics;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

import actors.ActionSprite;
import textures.TextureRegion;

public class PhysicsBox extends ActionSprite 
{
	Body body = null;
	PhysicsWorld physicsWorld = null;
	
	public PhysicsBox(float x, float y, TextureRegion dimensions, boolean alignBottom) 
	{
		super(x, y, dimensions, alignBottom);
	}
	
	public void createBody(PhysicsWorld world, float density, float elasticity, float friction, BodyType bodyType)
	{
		this.physicsWorld = world;
		
		FixtureDef objectFixtureDef = PhysicsFactory.createFixtureDef(density, elasticity, friction);
		
		body = PhysicsFactory.createBoxBody(world, this, bodyType, objectFixtureDef);
		
		world.registerPhysicsConnector(new PhysicsConnector(this, body, true, true));
		
		// Bodies found while walking the world, as in the bomb blast, read this sprite from the
		// user data to get its size.
		body.setUserData(this);
	}
}
