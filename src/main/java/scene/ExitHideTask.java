package scene;

/**
 * Final step of the menu's quit button: hides the menu, then has the controller show its
 * current scene.
 */
class ExitHideTask implements Runnable {
    final MenuExitTask outer;

    ExitHideTask(MenuExitTask task)
    {
        outer = task;
    }

    public void run()
    {
        outer.outer.hide();
        outer.outer.controller.onSceneHidden();
        outer.outer.controller.showCurrentScene();
    }
}
