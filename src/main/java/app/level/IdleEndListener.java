/*
 * Runs when the explosion animation started in onCallbackSet ends, adding to that same sprite a
 * DelayedAction of 0.6 whose ExplodeCallback then reaches the bomb.
 */
package app.level;

import action.DelayedAction;
import sprites.AnimatedSprite;
import sprites.AnimationListener;

class IdleEndListener implements AnimationListener {
    final Explosive explosive;

    IdleEndListener(Explosive explosive) {
        this.explosive = explosive;
    }

    @Override
    public void onAnimationEnd(AnimatedSprite s) {
        explosive.explosionSprite.addAction(new DelayedAction(0.6f, new ExplodeCallback(this))); // XXX constant
    }
}
