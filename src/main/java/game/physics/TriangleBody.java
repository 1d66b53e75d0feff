/*
 * A sprite given a triangular physics body that fills its width and height. createTriangleBody
 * sizes the triangle in physics units, registers a connector so the sprite follows the body, and
 * stores the sprite as user data.
 */
package game.physics;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

import actors.ActionSprite;
import textures.TextureRegion;

public class TriangleBody extends ActionSprite 
{
	Body body = null;
	
	public TriangleBody(float x, float y, TextureRegion dimensions, boolean alignBottom) 
	{
		super(x, y, dimensions, alignBottom);
	}
	
	public void createTriangleBody(PhysicsWorld world, float density, float elasticity, float friction, BodyType bodyType)
	{				
		FixtureDef objectFixtureDef = PhysicsFactory.createFixtureDef(density, elasticity, friction);
			
		List<Vector2> vertices = new ArrayList<Vector2>();
		// The pixel size is divided by the pixel-to-meter ratio because the vertices are in
		// physics units; at a ratio of 32, a 64 by 32 sprite becomes 2 by 1.
		final float width = getWidth()/PhysicsWorld.PIXEL_TO_METER_RATIO_DEFAULT;
		final float height = getHeight()/PhysicsWorld.PIXEL_TO_METER_RATIO_DEFAULT;
		// The vertices are relative to the body centre: two corners at plus and minus half the
		// width on one edge, and the apex at the middle of the opposite edge.
		vertices.add(new Vector2(-width/2,height/2));
		vertices.add(new Vector2(width/2,height/2));
		vertices.add(new Vector2(0,-height/2));
		
		body = PhysicsFactory.createTrianglulatedBody(world, this, vertices, bodyType, objectFixtureDef);
		
		world.registerPhysicsConnector(new PhysicsConnector(this, body, true, true));
		
		body.setUserData(this);
	}
}
