/*
 * Completes an AnimatedBreakable's break: when its shatter animation ends, the breakable's stored
 * callback is queued through fireCallback.
 */
package game.physics;

import sprites.AnimatedSprite;
import sprites.AnimationListener;

class BreakCompleteListener implements AnimationListener {
    final AnimatedBreakable breakable;

    BreakCompleteListener(AnimatedBreakable animatedBreakable) {
        breakable= animatedBreakable;
    }

    @Override
    public void onAnimationEnd(AnimatedSprite animatedSprite) {
        breakable.fireCallback();
    }
}
