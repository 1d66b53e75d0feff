/*
 * When the closing scroll ends, marks the menu closed and restarts its countdown, which then posts
 * afterHide.
 */
package game.ui;

import event.ActionEvent;
import action.ActionCallback;
import target.ActionTarget;

class SlidingMenuCloseListener implements ActionCallback<ActionEvent> {
	final SlidingMenu menu;

	SlidingMenuCloseListener(SlidingMenu menu) {
		this.menu = menu;
	}

	@Override
	public void onActionFinished(ActionTarget t, ActionEvent e) {
		menu.state = 0;
		menu.opened = false;
	}
}
