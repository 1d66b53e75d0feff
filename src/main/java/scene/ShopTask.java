package scene;

import com.valberia.devilhunter.GameApp;

/**
 * More-games button handler. It defers opening the extra panel through postToUi.
 */
class ShopTask implements Runnable {

    final BattleScene outer;

    ShopTask(BattleScene scene)
    {
        outer = scene;
    }

    public void run()
    {
        GameApp.currentGameApp.postToUi(new ShopOpenTask(this));
    }
}
