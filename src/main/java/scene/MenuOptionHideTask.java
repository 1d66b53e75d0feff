package scene;

/**
 * Hides the menu and notifies the controller, with no level change.
 */
class MenuOptionHideTask implements Runnable {

    final MenuOptionTask outer;

    MenuOptionHideTask(MenuOptionTask task)
    {
        outer = task;
    }

    public void run()
    {
        outer.outer.hide();
        outer.outer.controller.onSceneHidden();
    }
}
