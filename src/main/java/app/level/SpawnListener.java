/*
 * Ends a spawner's animation: after fireCallback, spawnCrate centers a new dynamic crate on the
 * spawner center that onCallbackSet computed when starting the animation.
 */
package app.level;

import sprites.AnimatedSprite;
import sprites.AnimationListener;

class SpawnListener implements AnimationListener {
    final Spawner spawner;
    private final float spawnX;
    private final float spawnY;

    SpawnListener(Spawner spawner, float x, float y) {
        this.spawner = spawner;
        spawnX = x;
        spawnY = y;
    }

    @Override
    public void onAnimationEnd(AnimatedSprite s) {
        spawner.fireCallback();
        spawner.spawnCrate(spawnX, spawnY);
    }
}
