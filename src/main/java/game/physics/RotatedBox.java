/*
 * A box sprite that can be placed from an end point and an angle in degrees, then given a
 * box-shaped physics body whose connector makes the sprite follow it.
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

public class RotatedBox extends ActionSprite 
{
	Body body = null;
	
	public RotatedBox(float x, float y, float rotation, TextureRegion dimensions, boolean alignBottom) 
	{
		super(x, y, dimensions, alignBottom);
		
		// Degrees to radians, so 90 becomes pi/2.
		double rad = Math.PI*rotation/180;
		
		// Half the width along the angle is added for negative angles and subtracted otherwise,
		// which puts the box centre half a width from (x, y). With width 40, an angle of 30 moves
		// the centre 17.3 left, and -30 moves it 17.3 right; both lower y by 10.
		if (rotation<0)
		{			
			float originX = x + (float)Math.cos(rad)*dimensions.getWidth()/2;
			float originY = y + (float)Math.sin(rad)*dimensions.getWidth()/2;
			
			// Subtracting half the width and height turns the centre into the sprite's corner
			// position.
			this.setPosition(originX-dimensions.getWidth()/2, originY-dimensions.getHeight()/2);
		}
		else
		{
			float originX = x - (float)Math.cos(rad)*dimensions.getWidth()/2;
			float originY = y - (float)Math.sin(rad)*dimensions.getWidth()/2;
			
			this.setPosition(originX-dimensions.getWidth()/2, originY-dimensions.getHeight()/2);
		}
		this.setRotation(rotation);
	}
	
	public RotatedBox(float x, float y, TextureRegion dimensions, boolean alignBottom) 
	{
		super(x, y, dimensions, alignBottom);
	}
	
	public void createBody(PhysicsWorld world, float density, float elasticity, float friction, BodyType bodyType)
	{
		FixtureDef objectFixtureDef = PhysicsFactory.createFixtureDef(density, elasticity, friction);
		
		body = PhysicsFactory.createBoxBody(world, this, bodyType, objectFixtureDef);
		
		world.registerPhysicsConnector(new PhysicsConnector(this, body, true, true));
		
		body.setUserData(this);
	}
}
