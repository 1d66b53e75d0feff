package scene;

import action.ActionCallback;
import event.ActionEvent;
import target.ActionTarget;

/**
 * Third intro step. It shows the score, animates the stars, and may schedule
 * ToggleCallback or an interstitial.
 */
class StartCallback implements ActionCallback<ActionEvent> {

    final IntroCallback outer;

    StartCallback(IntroCallback callback)
    {
        outer = callback;
    }

    @Override
    public void onActionFinished(ActionTarget action, ActionEvent item)
    {
        outer.outer.scoreText.setNumber(outer.outer.score);
        outer.outer.playEnterAnimation();
        outer.outer.maybeSpawn();
    }
}
