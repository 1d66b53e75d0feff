package scene;

/**
 * Back-key exit: hide, notify the engine, then show its current scene.
 */
class BackTask implements Runnable {

    final BattleScene outer;

    BackTask(BattleScene battlescene)
    {
        outer = battlescene;
    }

    public void run()
    {
        outer.hide();
        outer.engine.onSceneHidden();
        outer.engine.showCurrentScene();
    }
}
