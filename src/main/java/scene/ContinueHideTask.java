package scene;

/**
 * Same steps as BackTask: hide, notify the controller, then show its current scene.
 */
class ContinueHideTask implements Runnable {

    final ContinueTask outer;

    ContinueHideTask(ContinueTask task)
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
