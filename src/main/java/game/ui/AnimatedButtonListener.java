package game.ui;

import entity.ActionEvent;
import actions.ActionCallback;
import core.ActionTarget;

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
