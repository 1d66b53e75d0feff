package scene;

import app.scene.LevelPlayScene;

/**
 * Hides the overlay before restarting. controller must be a LevelPlayScene or the cast throws.
 */
class ResultHideTask implements Runnable {

    final ResultTask outer;

    ResultHideTask(ResultTask task)
    {
        outer = task;
    }

    public void run()
    {
        outer.outer.hide();
        ((LevelPlayScene)outer.outer.controller).restartLevel();
    }
}
