/*
 * Runs the level select scene's updatables each frame, after the layer's own children, and draws
 * them on top of those children. Additions and removals wait in the scene's pending lists, so the
 * updatables list is never changed while it is being iterated.
 */
package app.scene;

import javax.microedition.khronos.opengles.GL10;
import layer.Layer;
import camera.Camera;

class ActorLayer extends Layer {
    final LevelSelectScene scene;

    ActorLayer(LevelSelectScene scene, int capacity) {
        super(capacity);
        this.scene = scene;
    }

    @Override
    protected void onManagedUpdate(float elapsed) {
        super.onManagedUpdate(elapsed);
        for (int i = 0; i < scene.updatables.size(); i++) {
            scene.updatables.get(i).onUpdate(elapsed);
        }
        // Removals are applied before additions. An object queued in both lists therefore ends up
        // present, and newly added objects first update on the next frame.
        if (scene.pendingRemovals.size() > 0) {
            scene.updatables.removeAll(scene.pendingRemovals);
            scene.pendingRemovals.clear();
        }
        if (scene.pendingAdds.size() > 0) {
            scene.updatables.addAll(scene.pendingAdds);
            scene.pendingAdds.clear();
        }
    }

    @Override
    protected void onManagedDraw(GL10 gl, Camera camera) {
        super.onManagedDraw(gl, camera);
        for (int i = 0; i < scene.updatables.size(); i++)
            scene.updatables.get(i).onDraw(gl, camera);
    }
}
