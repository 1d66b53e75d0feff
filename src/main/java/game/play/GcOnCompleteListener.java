package game.play;

import game.action.ActionCallback;
import game.entity.ActionEvent;
import game.modifier.ActionTarget;

/**
 * Requests a garbage collection once the delayed action completes.
 */
class GcOnCompleteListener implements ActionCallback<ActionEvent> 
{
    final GameScreen screen;
    
    GcOnCompleteListener(GameScreen activity) {
		screen = activity;
	}

	public void onComplete(ActionTarget target, ActionEvent event) {
        System.gc();
    }
    
}
