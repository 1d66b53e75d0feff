package app.level;

import events.ActionEvent;
import actions.ActionCallback;
import targets.ActionTarget;

class ExplodeCallback implements ActionCallback<ActionEvent> {
    final IdleEndListener listener;

    ExplodeCallback(IdleEndListener c) {
        listener = c;
    }

    @Override
    public void onAction(ActionTarget e, ActionEvent o) {
        // This runs once the post-explosion delay ends. Both arguments are ignored.
        listener.explosive.fireCallback();
    }
}
