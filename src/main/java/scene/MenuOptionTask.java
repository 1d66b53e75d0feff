package scene;

import com.valberia.devilhunter.GameApp;

/**
 * Resume button handler. It defers MenuOptionHideTask through postToUi.
 */
class MenuOptionTask implements Runnable {

    final MainMenuScene outer;

    MenuOptionTask(MainMenuScene scene)
    {
        outer = scene;
    }

    public void run()
    {
        GameApp.currentGameApp.postToUi(new MenuOptionHideTask(this));
    }
}
