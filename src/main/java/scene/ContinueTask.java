package scene;

import com.valberia.devilhunter.GameApp;

/**
 * Quit button handler. It defers ContinueHideTask through postToUi.
 */
class ContinueTask implements Runnable {

    final BattleScene outer;

    ContinueTask(BattleScene battlescene)
    {
        outer = battlescene;
    }

    public void run()
    {
        GameApp.currentGameApp.postToUi(new ContinueHideTask(this));
    }
}
