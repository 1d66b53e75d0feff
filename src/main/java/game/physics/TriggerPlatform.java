package game.physics;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

import actors.ActionSprite;
import ads.GameSounds;
import camera.Camera;
import app.effects.RingEmitter;
import particles.ParticleEmitter;
import action.DelayedAction;
import textures.TextureRegion;
import game.play.PlayField;

/**
 * Platform that, when its callback is set, shows a ring effect, removes its sensor body, and fires
 * its own callback after 0.5 seconds.
 */
public class TriggerPlatform extends ActionSprite
{
	/** Whether this platform has been triggered or not. */
	private boolean activated = false;
	
	/** The body of this platform. */
	private Body body = null;
	
	/** The physics world. */
	private PhysicsWorld world = null;
	
	/** The effect shown once the platform is triggered. */
	private final ParticleEmitter ringEffect;
	
	/**
	 * Creates a new graphics object.
	 * @param x The x-position of the sprite.
	 * @param y The y-position of the sprite.
	 * @param dimensions The dimensions of the sprite.
	 * @param alignBottom True if y is the bottom edge of the sprite.
	 */
	public TriggerPlatform(final float x, final float y, final TextureRegion dimensions, final boolean alignBottom)
	{
		super(x,y,dimensions,alignBottom);
		
		// The ring spans the platform's width and starts half a height above its top.
		ringEffect = new RingEmitter(getX(),getY()-(getHeight()/2),getWidth(),0.5f);
	}

	/* (non-Javadoc)
	 * @see actors.ActionSprite#onManagedUpdate(float)
	 */
	@Override
	protected void onManagedUpdate(float elapsed) 
	{
		super.onManagedUpdate(elapsed);
		
		if (activated)
		{
			this.ringEffect.onUpdate(elapsed);
		}
	}

	/* (non-Javadoc)
	 * @see actors.ActionSprite#onManagedDraw(javax.microedition.khronos.opengles.GL10, camera.Camera)
	 */
	@Override
	protected void onManagedDraw(GL10 gl, Camera camera) 
	{
		// After activation the ring effect replaces the platform graphic.
		if (activated)
		{
			this.ringEffect.onDraw(gl, camera);
		}
		else
		{
			super.onManagedDraw(gl, camera);
		}
	}
	
	/**
	 * Initialises the physics world so this can be synced.
	 * @param phyWorld The world to register to.
	 */
	public void initPhysics(PhysicsWorld phyWorld)
	{
		// initPhysics must run before onCallbackSet, because that method destroys the body through
		// this world.
		this.world = phyWorld;
		
		// Sensor fixture, so the body applies no forces.
		final FixtureDef fixtureDef = PhysicsFactory.createFixtureDef(0.0f,0.0f,0.0f);
		fixtureDef.isSensor = true;
		body = PhysicsFactory.createCircleBody(world, this, BodyType.StaticBody, fixtureDef);
		body.setUserData(this);
	}
	
	@Override
	protected void onCallbackSet() 
	{
		// Guards against a second activation, since the body is already destroyed after the first
		// one.
		if (!activated)
		{
			GameSounds.INSTANCE.playSound(2);
			
			this.activated = true;
			PlayField.instance.queueRemoval(this);
			this.addAction(new DelayedAction(0.5f, new TriggerPlatformListener(this)));
			// Removing the sensor body stops anything from touching the platform again.
			world.destroyBody(body);
		}
	}
}
