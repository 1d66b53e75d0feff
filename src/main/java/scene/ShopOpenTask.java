/*
 * Opens the level map's extra panel for the level play scene, unless it is already open, so
 * repeated taps never open it twice.
 */
package scene;

import app.scene.LevelMapScene;
import app.scene.LevelPlayScene;

class ShopOpenTask implements Runnable {

    final ShopTask outer;

    ShopOpenTask(ShopTask task)
    {
        outer = task;
    }

    public void run()
    {
        if(!LevelMapScene.instance.getExtraPanel().isOpen()){
            LevelMapScene.instance.getExtraPanel().open(LevelPlayScene.instance);
        }
    }
}
