package scene;

import com.valberia.devilhunter.GameApp;

import action.DelayedAction;
import action.Sequence;
import action.Shake;
import action.WaitAction;

/**
 * Animates only the first starCount earned stars. Shakes start at 0.36, 0.96 and 1.56 s, and
 * each lasts 0.3s. The second sequence per sprite uses the same delays.
 */
class ShowButtonsTask implements Runnable {

    final BattleScene outer;

    ShowButtonsTask(BattleScene scene)
    {
        outer = scene;
    }

    public void run()
    {
        for(int i = 0; i < outer.starCount; i++)
        {
            outer.earnedStars[i].addAction(new Sequence(new PlaySoundCallback(this)
                    , new DelayedAction(i * 0.3f * 2.0f + 0.36f)
                    , new Shake(0.3f, 10.0f * GameApp.screenScale, GameApp.screenScale)));
            outer.earnedStars[i].addAction(new Sequence(new DelayedAction(0.6f * i + 0.36f)
                    , new WaitAction(0.3f)));
        }
    }
}
