/*
 * Passes the end of a bomb's explosion animation on to the bomb's fireCallback, so the callback
 * runs after the explosion has played.
 */
package game.physics;

import sprites.AnimatedSprite;
import sprites.AnimationListener;

class BombCallback implements AnimationListener
{
	final BombBody bomb;
	
	BombCallback(BombBody bomb)
	{
		this.bomb = bomb;
	}

	/* (non-Javadoc)
	 * @see sprites.AnimationListener#onAnimationEnd(sprites.AnimatedSprite)
	 */
	@Override
	public void onAnimationEnd(AnimatedSprite animatedSprite) 
	{
		this.bomb.fireCallback();
	}
}
