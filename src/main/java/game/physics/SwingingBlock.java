package game.physics;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

import actors.ActionSprite;
import camera.Camera;
import textures.TextureRegion;

/**
 * Dynamic box joined by a revolute joint to a static sensor anchor, with an optional motor.
 */
public class SwingingBlock extends ActionSprite
{
	/** The swinging block's body in the physics engine. */
	private Body swingBody = null;
	
	/** The static body the block swings around. */
	private Body anchorBody = null;
	
	/** The dimensions of the axis marker. */
	private TextureRegion shape = null;
	
	/** The anchor display object. */
	private ActionSprite anchorSprite = null;
	
	/**
	 * Creates a new block that will swing on an axis.
	 * @param posX The x-position of the block
	 * @param posY The y-position of the block
	 * @param rotation The rotation of the block.
	 * @param displaySize The display size of the block.
	 * @param shape The shape of the axis marker.
	 * @param alignBottom True if y is the bottom edge of the sprite.
	 */
	public SwingingBlock(float posX, float posY, 
			float rotation, 
			TextureRegion displaySize,
			TextureRegion shape,
			boolean alignBottom) 
	{
		super(posX, posY, displaySize, alignBottom);
		
		this.setRotation(rotation);
		this.shape = shape;
	}

	/**
	 * @see actors.ActionSprite#onManagedDraw(javax.microedition.khronos.opengles.GL10, camera.Camera)
	 */
	@Override
	protected void onManagedDraw(GL10 gl, Camera camera) 
	{
		// The anchor is drawn after the block, so it appears on top. It stays null until attach is
		// called.
		super.onManagedDraw(gl, camera);
		
		if (this.anchorSprite != null)
		{
			anchorSprite.onDraw(gl, camera);
		}
	}

	/**
	 * Attaches the swinging block to the physics engine at another point.
	 * @param world The world to add it to.
	 * @param density The density of the object.
	 * @param elasticity The elasticity of the object.
	 * @param friction The friction of the object.
	 * @param anchorPoint The point to anchor to.
	 * @param motorSpeed The speed of the rotational motor, if 0 then no motor is used.
	 */
	public void attach(PhysicsWorld world, float density, float elasticity, float friction, Vector2 anchorPoint, float motorSpeed)
	{
		FixtureDef objectFixtureDef = PhysicsFactory.createFixtureDef(density, elasticity, friction);
		swingBody = PhysicsFactory.createBoxBody(world, this, BodyType.DynamicBody, objectFixtureDef);
		
		world.registerPhysicsConnector(new PhysicsConnector(this, swingBody, true, true));
		
		swingBody.setUserData(this);
		
		// Offsets by half the marker size so that the marker is centred on anchorPoint.
		anchorSprite = new ActionSprite(anchorPoint.x - shape.getWidth()/2, anchorPoint.y - shape.getHeight()/2, shape, false);
					
		FixtureDef axisCircleFixtureDef = PhysicsFactory.createFixtureDef(0f,1f,0);
		// The anchor never collides. It only gives the joint a fixed body to pivot on.
		axisCircleFixtureDef.isSensor = true;  //sensor doesn't apply forces
		
		anchorBody = PhysicsFactory.createCircleBody(world, anchorSprite, BodyType.StaticBody, axisCircleFixtureDef);
		
		RevoluteJointDef revoluteJointDef = new RevoluteJointDef();
		// The pivot is the anchor's centre, so the block swings around anchorPoint.
		revoluteJointDef.initialize(anchorBody, swingBody, anchorBody.getWorldCenter());
		
		// Zero and negative speeds both leave the motor off.
		if (motorSpeed > 0)
		{
			revoluteJointDef.motorSpeed = motorSpeed;
			// Torque grows with speed; for example, speed 2 gives a maximum torque of 200.
			revoluteJointDef.maxMotorTorque = 100*motorSpeed;
			revoluteJointDef.enableMotor = true;
		}
		
		world.createJoint(revoluteJointDef);
	}
}
