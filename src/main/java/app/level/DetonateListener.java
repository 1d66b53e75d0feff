/*
 * Explodes the bomb once its armed animation ends: arm() starts that animation with this listener,
 * and onCallbackSet explodes only once.
 */
package app.level;

import sprites.AnimatedSprite;
import sprites.AnimationListener;

class DetonateListener implements AnimationListener {
    final Explosive explosive;

    DetonateListener(Explosive explosive) {
        this.explosive = explosive;
    }

    @Override
    public void onAnimationEnd(AnimatedSprite s) {
        explosive.onCallbackSet();
    }
}
