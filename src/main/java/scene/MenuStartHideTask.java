package scene;

import app.scene.LevelPlayScene;

/**
 * Hides the menu before restarting. controller must be a LevelPlayScene or the cast throws.
 */
class MenuStartHideTask  implements Runnable {

    final MenuStartTask outer;

    MenuStartHideTask(MenuStartTask task)
    {
        outer = task;
    }

    public void run()
    {
        outer.outer.hide();
        ((LevelPlayScene)outer.outer.controller).restartLevel();
    }
}
