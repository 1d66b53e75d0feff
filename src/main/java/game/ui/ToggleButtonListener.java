/*
 * Ends a ToggleButton press: updateState stops the pulses and matches the glow to the tile, then
 * onToggle runs.
 */
package game.ui;

import event.ActionEvent;
import action.ActionCallback;
import target.ActionTarget;

class ToggleButtonListener implements ActionCallback<ActionEvent> {
	final ToggleButton button;

	ToggleButtonListener(ToggleButton button) {
		this.button = button;
	}

	@Override
	public void onActionFinished(ActionTarget target, ActionEvent nextEvent) {
		button.updateState();
		button.onToggle.run();
	}
}
