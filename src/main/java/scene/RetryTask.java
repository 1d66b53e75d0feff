/*
 * Continue button's handler. It defers RetryHideTask, which hides and advances, through postToUi.
 */
package scene;

import com.valberia.devilhunter.GameApp;

class RetryTask implements Runnable {

    final BattleScene outer;

    RetryTask(BattleScene scene)
    {
        outer = scene;
    }

    public void run()
    {
        GameApp.currentGameApp.postToUi(new RetryHideTask(this));
    }
}
