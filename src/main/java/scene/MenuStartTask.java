package scene;

import com.valberia.devilhunter.GameApp;

/**
 * Restart button handler. It defers the hide and restart through postToUi.
 */
class MenuStartTask implements Runnable {

    final MainMenuScene outer;

    MenuStartTask(MainMenuScene scene)
    {
        outer = scene;
    }

    public void run()
    {
        GameApp.currentGameApp.postToUi(new MenuStartHideTask(this));
    }
}
