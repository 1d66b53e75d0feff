package scene;

import com.valberia.devilhunter.GameApp;

/**
 * Quit button handler. It defers ExitHideTask through postToUi.
 */
class MenuExitTask implements Runnable {

    final MainMenuScene outer;

    MenuExitTask(MainMenuScene scene)
    {
        outer = scene;
    }

    public void run()
    {
        GameApp.currentGameApp.postToUi(new ExitHideTask(this));
    }
}
