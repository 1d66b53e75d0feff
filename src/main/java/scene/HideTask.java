package scene;

/**
 * Back-key step for the main menu. It hides the menu and notifies the controller.
 */
class HideTask implements Runnable {

    final MainMenuScene outer;

    HideTask(MainMenuScene scene)
    {
        outer = scene;
    }

    public void run()
    {
        outer.hide();
        outer.controller.onSceneHidden();
    }
}
