/*
 * Waits ten update frames after the map scene's stage starts updating, then runs its deferred
 * startup work once. The counter stops at 11, so later frames do nothing beyond the layer's own
 * update.
 */
package app.scene;

import com.valberia.devilhunter.GameApp;
import layer.Layer;

class DelayedLoadScene extends Layer {
    final LevelMapScene scene;
    final int threshold;
    private int frameCount;

    DelayedLoadScene(LevelMapScene scene, int capacity) {
        super(capacity);
        this.scene = scene;
        threshold = 10;
        frameCount = 0;
    }

    @Override
    protected void onManagedUpdate(float elapsed) {
        super.onManagedUpdate(elapsed);
        if (frameCount < threshold) {
            frameCount += 1;
            return;
        }

        // Runs once, on the first frame after the delay.
        if (frameCount == threshold) {
            // RefreshScenesTask is queued only when billing is not ready yet; if billing is
            // already ready, it is not run here.
            if (!scene.billing.isReady()) {
                scene.billing.whenReady(new RefreshScenesTask(this));
            }
            GameApp.currentGameApp.runOnUiThread(new PlayDeathSfxTask(this));
            // Moving past the threshold keeps this block from running again.
            frameCount = 1 + frameCount;
        }
    }
}
