package game.ui;

import entity.ActionEvent;
import actions.ActionCallback;
import core.ActionTarget;

class LevelCellListener implements ActionCallback<ActionEvent> {
	final LevelCell cell;
	private final Runnable action;

	LevelCellListener(LevelCell cell, Runnable action) {
		this.cell = cell;
		this.action = action;
	}
	@Override
	public void onActionFinished(ActionTarget t, ActionEvent e) {
		// Runs the action passed to setOnClick once the delay ends.
		action.run();
	}
}
