/*
 * Callback for the delay that GameScreen.scheduleGc sets up; when that delay finishes it requests
 * a garbage collection.
 */
package game.play;

import action.ActionCallback;
import event.ActionEvent;
import target.ActionTarget;

class GcOnCompleteListener implements ActionCallback<ActionEvent> 
{
    final GameScreen screen;
    
    GcOnCompleteListener(GameScreen screen) {
		this.screen = screen;
	}

	public void onActionFinished(ActionTarget target, ActionEvent event) {
        System.gc();
    }
    
}
