/*
 * Starts a scroll of the level scroller by a given distance, with the duration chosen from the
 * fling velocity.
 */
package app.scene;

import action.ScrollAnimation;
import com.valberia.devilhunter.GameApp;

class ScrollAnimationTask implements Runnable {
    final LevelSelectScene scene;
    private final float distance;
    private final float velocity;

    ScrollAnimationTask(LevelSelectScene scene, float velocity, float distance) {
        this.scene = scene;
        this.velocity = velocity;
        this.distance = distance;
    }

    @Override
    public void run() {
        float duration;
        // Slow flings scroll at a fixed speed, fast ones in proportion to the fling velocity.
        if (Math.abs(velocity) < 1000.0F) {
            float unit = 50.0F * GameApp.screenScale;
            duration = 0.05F * (Math.abs(distance) / unit);
        } else {
            duration = 2.0F * (Math.abs(distance) / Math.abs(velocity));
        }
        // Clearing first stops an earlier scroll from competing with the new one.
        scene.scroller.clearActions();
        scene.scroller.addAction(new ScrollAnimation(duration, scene.scroller.getX(), scene.scroller.getX() + distance, scene.scrollListener));
    }
}
