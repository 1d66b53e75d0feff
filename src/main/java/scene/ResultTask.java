package scene;

import com.valberia.devilhunter.GameApp;

/**
 * Restart button handler. It defers the hide and restart through postToUi.
 */
class ResultTask implements Runnable {

    final BattleScene outer;

    ResultTask(BattleScene scene)
    {
        outer = scene;
    }

    public void run()
    {
        GameApp.currentGameApp.postToUi(new ResultHideTask(this));
    }
}
