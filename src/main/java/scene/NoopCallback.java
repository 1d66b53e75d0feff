package scene;

import action.ActionCallback;
import event.ActionEvent;
import target.ActionTarget;

/**
 * Does nothing. It opens each empty star's sequence in playEnterAnimation.
 */
class NoopCallback implements ActionCallback<ActionEvent> {

    final BattleScene outer;

    NoopCallback(BattleScene scene)
    {
        outer = scene;
    }

    @Override
    public void onActionFinished(ActionTarget action, ActionEvent item)
    {
    }
}
