/*
 * Ends the first stage of an AnimatedBody's effect: once the effect animation stops, it queues a
 * DelayedAction of 0.5 on that effect, finished by EffectFinishedListener.
 */
package actors;

import action.DelayedAction;
import sprites.AnimatedSprite;
import sprites.AnimationListener;

class AnimationEndListener implements AnimationListener {
    final AnimatedBody owner;

    AnimationEndListener(AnimatedBody animatedBody) {
        owner = animatedBody;
    }

    @Override
    public void onAnimationEnd(AnimatedSprite animatedSprite) {
        owner.effect.addAction(new DelayedAction(.5f, new EffectFinishedListener(this)));
    }
}
