package scene;

import action.ActionCallback;
import action.DelayedAction;
import action.Sequence;
import action.WaitAction;
import event.ActionEvent;
import target.ActionTarget;

/**
 * Second intro step, fired when titleSprite's wait ends. It sets the best score and starts the
 * subtitle sequence, whose StartCallback continues the chain.
 */
class IntroCallback implements ActionCallback<ActionEvent> {

    final BattleScene outer;

    IntroCallback(BattleScene scene)
    {
        outer = scene;
    }

    @Override
    public void onActionFinished(ActionTarget action, ActionEvent item)
    {
        outer.bestScoreText.setNumber(outer.bestScore);
        outer.subtitleSprite.addAction(new Sequence(new StartCallback(this),
                new DelayedAction(0.3f),
                new WaitAction(0.2f)));
        outer.scoreText.addAction(new Sequence(new DelayedAction(0.3f),
                new WaitAction(0.2f)));
    }
}
