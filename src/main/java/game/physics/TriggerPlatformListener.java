/*
 * Calls the platform's fireCallback when the platform's 0.5 delayed action finishes, so the
 * callback fires only after that delay following the trigger.
 */
package game.physics;

import action.ActionCallback;
import event.ActionEvent;
import target.ActionTarget;

class TriggerPlatformListener implements ActionCallback<ActionEvent>
{
	final TriggerPlatform owner;
	
	TriggerPlatformListener(TriggerPlatform owner)
	{
		this.owner = owner;
	}

	/* (non-Javadoc)
	 * @see action.ActionCallback#onActionFinished(target.ActionTarget, java.lang.Object)
	 */
	@Override
	public void onActionFinished(ActionTarget action, ActionEvent item) 
	{
		this.owner.fireCallback();
	}	
}
