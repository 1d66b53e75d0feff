package scene;

/**
 * Hides the menu and notifies the controller, with no level change.
 */
class MenuOptionHideTask implements Runnable {

    final MenuOptionTask outer;

    MenuOptionHideTask(MenuOptionTask menuoptiontask)
    {
        outer = menuoptiontask;
    }

    public void run()
    {
        outer.outer.hide();
        outer.outer.controller.onSceneHidden();
    }
}
