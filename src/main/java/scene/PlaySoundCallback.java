package scene;

import action.ActionCallback;
import ads.GameSounds;
import event.ActionEvent;
import target.ActionTarget;

/**
 * Plays sound 2 when an earned star's shake sequence starts, once per animated star.
 */
class PlaySoundCallback implements ActionCallback<ActionEvent> {

    final ShowButtonsTask outer;

    PlaySoundCallback(ShowButtonsTask task)
    {
        outer = task;
    }

    @Override
    public void onActionFinished(ActionTarget action, ActionEvent item)
    {
        GameSounds.INSTANCE.playSound(2);
    }
}
