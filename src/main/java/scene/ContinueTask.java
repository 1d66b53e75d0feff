/*
 * Quit button's handler on the battle overlay. It defers ContinueHideTask through postToUi.
 */
package scene;

import com.valberia.devilhunter.GameApp;

class ContinueTask implements Runnable {

    final BattleScene outer;

    ContinueTask(BattleScene scene)
    {
        outer = scene;
    }

    public void run()
    {
        GameApp.currentGameApp.postToUi(new ContinueHideTask(this));
    }
}
