/*
 * Fires 2.5 s after maybeSpawn schedules it and re-checks the state at that moment. When the ad
 * config is not ready and the tip panel is closed, it removes the four button touch targets and
 * calls close on the tip panel. Otherwise an existing closed dialog gets the same removal and
 * close. refresh adds the targets back.
 */
package scene;

import action.ActionCallback;
import ads.AdManager;
import event.ActionEvent;
import target.ActionTarget;

class ToggleCallback implements ActionCallback<ActionEvent> {

    final BattleScene outer;

    ToggleCallback(BattleScene scene)
    {
        outer = scene;
    }

    @Override
    public void onActionFinished(ActionTarget action, ActionEvent item)
    {
        if(!AdManager.instance.getConfig().isReady() && !outer.tipPanel.isOpen()){
            outer.sceneNode.removeTouchTarget(outer.continueButton);
            outer.sceneNode.removeTouchTarget(outer.restartButton);
            outer.sceneNode.removeTouchTarget(outer.quitButton);
            outer.sceneNode.removeTouchTarget(outer.moreGamesButton);
            outer.tipPanel.close();
        } else if(outer.dialog != null && !outer.dialog.isOpen()){
            outer.sceneNode.removeTouchTarget(outer.continueButton);
            outer.sceneNode.removeTouchTarget(outer.restartButton);
            outer.sceneNode.removeTouchTarget(outer.quitButton);
            outer.sceneNode.removeTouchTarget(outer.moreGamesButton);
            outer.dialog.close();
        }
    }
}
