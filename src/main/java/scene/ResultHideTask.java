package scene;

import app.scene.LevelPlayScene;

/**
 * Hides the overlay before restarting. engine must be a LevelPlayScene or the cast throws.
 */
class ResultHideTask implements Runnable {

    final ResultTask outer;

    ResultHideTask(ResultTask resulttask)
    {
        outer = resulttask;
    }

    public void run()
    {
        outer.outer.hide();
        ((LevelPlayScene)outer.outer.engine).restartLevel();
    }
}
