package game.physics;

import com.valberia.devilhunter.GameApp;

import javax.microedition.khronos.opengles.GL10;

import ads.GameTextures;
import camera.Camera;
import sprites.AnimatedSprite;
import textures.TextureRegion;
import game.play.PlayField;

/**
 * A trigger that counts signals and plays a sprite animation
 * before running an action when it finishes.
 */
public class SequencedTrigger extends AnimatedSprite
{
	/** Whether this trigger is active or not. */
	private boolean active = true;
	
	/** The sprite of the trigger. */
	private AnimatedSprite animatedSprite;
	
	/** The function to run when the trigger completes. */
	private Runnable onFinished;
	
	/** The trigger signal count. */
	private int count;
	
	/** Whether it has started or not. */
	private boolean started;
	
	final void runOnFinish()
	{
		// With no action set, finishing does nothing. Otherwise the action is queued on the update
		// thread.
		if (this.onFinished != null)
		{
			GameApp.currentGameApp.runOnUpdateThread(onFinished);
		}
	}
	
	protected void start()
	{
		// Starts at most once, and only while active. Later calls do nothing.
		if (active && !started)
		{
			started = true;
			
			TextureRegion explosionFrames = GameTextures.INSTANCE.getTextureRegion(404);
			final float explosionX = getX()+getWidth()/2f-(explosionFrames.getWidth()/2);
			final float explosionY = getY()+getHeight()/2f-(explosionFrames.getHeight()/2);
			animatedSprite = new AnimatedSprite(explosionX, explosionY,
					explosionFrames,
					GameTextures.INSTANCE.getVertexBuffer(explosionFrames.getWidth(),explosionFrames.getHeight()));
			
			animatedSprite.animate(50, false, new SequencedTriggerListener(this));
		}
	}

	/**
	 * The animation only advances after start has run.
	 */
	@Override
	protected void onManagedUpdate(float elapsed) 
	{
		super.onManagedUpdate(elapsed);
		
		if (started && animatedSprite != null)
		{
			animatedSprite.onUpdate(elapsed);
		}
	}
	
	/**
	 * Adds an action to be performed when the
	 * sequence is complete.
	 * @param action The action to be run.
	 */
	public void playThen(Runnable action)
	{
		// This replaces any earlier action. It only starts the animation if the trigger is active
		// and has not started yet.
		this.onFinished = action;
		
		this.start();
	}

	/* (non-Javadoc)
	 * @see sprites.AnimatedSprite#onManagedDraw(javax.microedition.khronos.opengles.GL10, camera.Camera)
	 */
	@Override
	protected void onManagedDraw(GL10 gl, Camera camera) 
	{
		// Once started, the animation replaces the trigger's own graphic.
		if (started && animatedSprite != null)
		{
			animatedSprite.onDraw(gl, camera);
		}
		else
		{
			super.onManagedDraw(gl, camera);
		}
	}

	/**
	 * Signals this trigger.
	 */
	public void advance()
	{
		// Signals are ignored while inactive. The first signal shows frames 0 to 1, and every
		// later one detaches the trigger.
		if (active)
		{
			count++;
			
			if (count == 1)
			{
				animate(0,1);
			}
			else if (count > 1)
			{
				// After the first signal, remove from the play field.
				PlayField.instance.detachSprite(this);
			}
		}
	}

	/**
	 * Creates a trigger at the origin without a texture.
	 */
	protected SequencedTrigger()
	{
		super(0,0,null);
	}
}
