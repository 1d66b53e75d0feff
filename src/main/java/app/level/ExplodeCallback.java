/*
 * Runs once the DelayedAction that IdleEndListener adds to the ended explosion animation
 * completes, and calls fireCallback on that listener's bomb.
 */
package app.level;

import event.ActionEvent;
import action.ActionCallback;
import target.ActionTarget;

class ExplodeCallback implements ActionCallback<ActionEvent> {
    final IdleEndListener listener;

    ExplodeCallback(IdleEndListener listener) {
        this.listener = listener;
    }

    @Override
    public void onActionFinished(ActionTarget action, ActionEvent item) {
        listener.explosive.fireCallback();
    }
}
