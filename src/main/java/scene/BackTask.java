package scene;

/**
 * Back-key exit: hide, notify the controller, then show its current scene.
 */
class BackTask implements Runnable {

    final BattleScene outer;

    BackTask(BattleScene scene)
    {
        outer = scene;
    }

    public void run()
    {
        outer.hide();
        outer.controller.onSceneHidden();
        outer.controller.showCurrentScene();
    }
}
