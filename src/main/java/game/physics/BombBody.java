/*
 * A round physics body that floats until its callback is set, then explodes once. It plays a sound
 * and switches its drawing to an explosion animation. It pushes nearby non-static bodies away,
 * with less force the farther they are, disposes any Explosive it reaches, and removes its own
 * body from the world. Update and draw both branch on the triggered flag. When the explosion
 * animation ends, BombCallback calls fireCallback.
 */
package game.physics;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;

import java.util.Iterator;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnectorManager;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

import ads.GameSounds;
import ads.GameTextures;
import camera.Camera;
import app.level.Explosive;
import event.ActionEvent;
import sprites.AnimatedSprite;
import textures.TextureRegion;
import util.MathUtils;

public class BombBody extends CircleBodyActor
{
	/**
	 * Half the bomb's width; it is added to each target's inset and taken off the falloff range.
	 */
	private float halfWidth = 0;
	/**
	 * Reach beyond the touching distance; if left at 0, only bodies already inside their inset are
	 * hit.
	 */
	private float triggerDistance = 0;
	private float forceScale = 0;
	private AnimatedSprite explosionSprite = null;
	private boolean triggered = false;
	
	public BombBody(float posX, float posY, TextureRegion dimensions,
			boolean alignBottom) 
	{
		super(posX, posY, dimensions, alignBottom);

		this.halfWidth = (getWidth()/2f);
		
		// The explosion is centred on the bomb now and again when it goes off, since the body may
		// have moved by then.
		TextureRegion explosionFrames = GameTextures.INSTANCE.getTextureRegion(403);
		final float explosionX = getX()+getWidth()/2f-(explosionFrames.getWidth()/2);
		final float explosionY = getY()+getHeight()/2f-(explosionFrames.getHeight()/2);
		explosionSprite = new AnimatedSprite(explosionX, explosionY,
				explosionFrames,
				GameTextures.INSTANCE.getVertexBuffer(explosionFrames.getWidth(),explosionFrames.getHeight()));
	}

	/**
	 * Half the diagonal of a target's bounds, so a 30 by 40 target gives 25.
	 */
	private final float halfDiagonal(final ActionEvent event)
	{
		final float width = event.getWidth();
		final float height = event.getHeight();
		
		return ((float)Math.sqrt((width*width)+(height*height)))/2f;
	}
	
	@Override
	protected void onManagedUpdate(float elapsed) 
	{
		super.onManagedUpdate(elapsed);
		
		Body body = this.getBody();
		
		// Scaling by mass gives every bomb the same upward pull against gravity, whatever its size.
		// Once triggered the body is destroyed, so it is left alone.
		if (!triggered)
		{
			Vector2 lift = new Vector2(0, -5.8839903f*body.getMass());
			Vector2 point = body.getWorldCenter();
			
			body.applyForce(lift, point, true);
		}
		else
		{
			this.explosionSprite.onUpdate(elapsed);
		}
	}

	@Override
	protected void onManagedDraw(GL10 gl, Camera camera) 
	{
		if (triggered)
		{
			explosionSprite.onDraw(gl, camera);
		}
		else
		{
			super.onManagedDraw(gl, camera);
		}
	}

	@Override
	protected void onCallbackSet() 
	{
		// The flag makes the blast happen once, even if the callback is set again.
		if (!triggered)
		{
			GameSounds.INSTANCE.playSound(4);
			
			triggered = true;

			final float explosionX = getX()+getWidth()/2f-(explosionSprite.getWidth()/2);
			final float explosionY = getY()+getHeight()/2f-(explosionSprite.getHeight()/2);
			
			explosionSprite.setPosition(explosionX,explosionY);

			// Plays at 50 per frame without looping; BombCallback fires this bomb's callback when
			// the animation ends.
			explosionSprite.animate(50, false, new BombCallback(this));
			
			// Apply some force to any bodies in the explosion radius.
			final PhysicsWorld world = this.getWorld();
			final Body b = this.getBody();
			
			// Centres are scaled by the pixel-to-meter ratio so distances compare with the pixel
			// sizes and the trigger distance.
			Vector2 pos = b.getWorldCenter().cpy().scl(PhysicsWorld.PIXEL_TO_METER_RATIO_DEFAULT);
			
			Iterator<Body> it = world.getBodies();
			
			while (it.hasNext())
			{
				Body body = it.next();
				
				// Skip this body, static bodies and bodies without user data.
				if (body == b || body.getType() == BodyType.StaticBody || body.getUserData() == null)
					continue;
				
				Vector2 otherPos = body.getWorldCenter().cpy().scl(PhysicsWorld.PIXEL_TO_METER_RATIO_DEFAULT);
				
				float distance = otherPos.cpy().sub(pos).len();
			    // Every non-static body with user data is cast to ActionEvent, so such bodies must
			    // carry one.
			    float inset = halfDiagonal((ActionEvent)body.getUserData()) + halfWidth;

			    // Check if the object is within the trigger range.
			    if (distance < triggerDistance + inset)
			    {
			    	Vector2 direction = otherPos.cpy().sub(pos).nor();
			    	
			        // With trigger distance 100, half width 10 and inset 30, a body 50 away gets 1
			        // - 20/90, about 0.78 of forceScale; a body nearer than its inset goes above 1
			        // before the clamp.
			        float remainingDistance = 1f - (distance - inset) / (triggerDistance - halfWidth);
			        float strength = MathUtils.clamp(0f, 1f, remainingDistance);
			        direction.scl(strength * forceScale);

			        body.applyForce(direction, body.getWorldCenter(), true);

			        Object obj = body.getUserData();
			        
			        if (obj instanceof Explosive)
			        {
			        	((Explosive)obj).onDispose();
			        }
			    }
			}
			
			// The connector is removed before the body is destroyed, so nothing keeps syncing the
			// sprite from a destroyed body.
			PhysicsConnectorManager connectorManager = world.getPhysicsConnectorManager();
						
			PhysicsConnector connector = connectorManager.findPhysicsConnectorByShape(this);
			
			world.unregisterPhysicsConnector(connector);
			
			world.destroyBody(b);
		}
	}

	/**
	 * @param triggerDistance the triggerDistance to set
	 */
	public void setTriggerDistance(float triggerDistance) 
	{
		this.triggerDistance = triggerDistance;
	}

	/**
	 * @param forceScale the forceScale to set
	 */
	public void setForceScale(float forceScale) 
	{
		// Left at 0, no push is applied, but reached Explosives are still disposed.
		this.forceScale = forceScale;
	}
}
