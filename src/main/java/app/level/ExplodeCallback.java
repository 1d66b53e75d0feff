package app.level;

import event.ActionEvent;
import action.ActionCallback;
import target.ActionTarget;

class ExplodeCallback implements ActionCallback<ActionEvent> {
    final IdleEndListener listener;

    ExplodeCallback(IdleEndListener c) {
        listener = c;
    }

    @Override
    public void onActionFinished(ActionTarget e, ActionEvent o) {
        // This runs once the post-explosion delay ends. Both arguments are ignored.
        listener.explosive.fireCallback();
    }
}
