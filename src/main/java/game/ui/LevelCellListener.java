/*
 * When the delayed action queued by LevelCell.setOnClick finishes, runs the Runnable given there.
 */
package game.ui;

import event.ActionEvent;
import action.ActionCallback;
import target.ActionTarget;

class LevelCellListener implements ActionCallback<ActionEvent> {
	final LevelCell cell;
	private final Runnable action;

	LevelCellListener(LevelCell cell, Runnable action) {
		this.cell = cell;
		this.action = action;
	}
	@Override
	public void onActionFinished(ActionTarget t, ActionEvent e) {
		action.run();
	}
}
