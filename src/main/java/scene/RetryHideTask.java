package scene;

import app.scene.LevelPlayScene;

/**
 * Hides the overlay before advancing. controller must be a LevelPlayScene or the cast throws.
 */
class RetryHideTask implements Runnable {

    final RetryTask outer;

    RetryHideTask(RetryTask task)
    {
        outer = task;
    }

    public void run()
    {
        outer.outer.hide();
        ((LevelPlayScene)outer.outer.controller).nextLevel();
    }
}
