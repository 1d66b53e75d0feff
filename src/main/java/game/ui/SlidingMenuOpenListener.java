/*
 * When the right banner's opening scroll ends, snaps both banners to their meeting positions and
 * shows the top banner. It sets the level number and centres it with the bottom banner as one row.
 * It then restarts the menu's countdown, so afterOpen is posted two updates later.
 */
package game.ui;

import event.ActionEvent;
import action.ActionCallback;
import target.ActionTarget;

class SlidingMenuOpenListener implements ActionCallback<ActionEvent> {
	private final int level;
	final SlidingMenu menu;

	SlidingMenuOpenListener(SlidingMenu menu, int level) {
		this.menu = menu;
		this.level = level;
	}

	@Override
	public void onActionFinished(ActionTarget t, ActionEvent e) {
		menu.leftBanner.setPosition(menu.panelWidth/2 - menu.leftBanner.getWidth(), 0);
		menu.rightBanner.setPosition(menu.panelWidth/2, 0);
		menu.topBanner.setAlpha(1);
		menu.levelNumber.setValue(level);
		float width = (menu.bottomBanner.getWidthScaled() + menu.levelNumber.getWidthScaled());
		menu.bottomBanner.setPosition((menu.panelWidth - width)/2, menu.bottomBanner.getY());
		menu.levelNumber.setPosition(menu.bottomBanner.getX() + menu.bottomBanner.getWidthScaled(), menu.levelNumber.getY());
		menu.bottomBanner.setAlpha(1);
		menu.levelNumber.setAlpha(1);
		menu.state = 0;
	}
}
