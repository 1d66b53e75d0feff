/*
 * Passes the end of a SequencedTrigger's animation on to runOnFinish, which queues the finish
 * action on the update thread if one is set.
 */
package game.physics;

import sprites.AnimatedSprite;
import sprites.AnimationListener;

class SequencedTriggerListener implements AnimationListener
{
	final SequencedTrigger owner;
	
	SequencedTriggerListener(SequencedTrigger owner)
	{
		this.owner = owner;
	}

	/* (non-Javadoc)
	 * @see sprites.AnimationListener#onAnimationEnd(sprites.AnimatedSprite)
	 */
	@Override
	public void onAnimationEnd(AnimatedSprite animatedSprite) 
	{
		this.owner.runOnFinish();
	}
}
