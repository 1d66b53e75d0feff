/*
 * Handles the end of a level cell's action by installing a run callback for that cell. When the
 * scroller runs the callback, loadLevel is queued on the UI thread through postToUi instead of
 * being run directly.
 */
package app.scene;

import action.ActionCallback;
import com.valberia.devilhunter.GameApp;
import event.ActionEvent;
import target.ActionTarget;

class LevelSelectHandler implements ActionCallback<ActionEvent> {
    final LevelSelectScene scene;
    /**
     * The index of the cell to act on, which is also the index passed to loadLevel.
     */
    private final int levelIndex;

    LevelSelectHandler(LevelSelectScene scene, int levelIndex) {
        this.scene = scene;
        this.levelIndex = levelIndex;
    }

    @Override
    public void onActionFinished(ActionTarget target, ActionEvent event) {
        // Nothing loads at this point; the load happens only when the scroller later runs the
        // installed callback.
        scene.scroller.setCellAction(levelIndex, new Runnable() {
                    @Override
                    public void run() {
                        GameApp.currentGameApp.postToUi(new Runnable() {
                            @Override
                            public void run() {
                                 scene.loadLevel(levelIndex);
                            }
                        });
                    }
                });
    }
}
