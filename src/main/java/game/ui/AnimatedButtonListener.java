/*
 * Ends an AnimatedButton press: restart stops the pulse and restores alpha, then the button's
 * onFinish runs.
 */
package game.ui;

import event.ActionEvent;
import action.ActionCallback;
import target.ActionTarget;

class AnimatedButtonListener implements ActionCallback<ActionEvent> {
	final AnimatedButton button;

	AnimatedButtonListener(AnimatedButton button) {
		this.button = button;
	}

	@Override
	public void onActionFinished(ActionTarget target, ActionEvent nextEvent) {
		button.restart();
		button.onFinish.run();
	}
}
