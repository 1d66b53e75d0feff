package scene;

import action.ActionCallback;
import event.ActionEvent;
import target.ActionTarget;

/**
 * Third intro step. It shows the stage number, animates the sprites, and may schedule
 * ToggleCallback or an interstitial.
 */
class StartCallback implements ActionCallback<ActionEvent> {

    final IntroCallback outer;

    StartCallback(IntroCallback introcallback)
    {
        outer = introcallback;
    }

    @Override
    public void onActionFinished(ActionTarget actiontarget, ActionEvent actionevent)
    {
        outer.outer.rightCountText.setNumber(outer.outer.stage);
        outer.outer.playEnterAnimation();
        outer.outer.maybeSpawn();
    }
}
