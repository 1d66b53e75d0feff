/*
 * Last link of the AnimatedBody effect chain: after the delay it calls the owning body's
 * onEffectDone, which queues the onDone Runnable.
 */
package actors;

import action.ActionCallback;
import event.ActionEvent;
import target.ActionTarget;

class EffectFinishedListener implements ActionCallback<ActionEvent> {
    final AnimationEndListener parent;

    EffectFinishedListener(AnimationEndListener animationEndListener) {
        parent = animationEndListener;
    }

    @Override
    public void onActionFinished(ActionTarget modifier, ActionEvent shape) {
        parent.owner.onEffectDone();
    }
}
