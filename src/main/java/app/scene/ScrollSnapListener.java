/*
 * When a scroll finishes, snaps the scroller to the exact x of the current page and refreshes the
 * page buttons.
 */
package app.scene;

import action.ActionCallback;
import action.ScrollAnimation;
import com.valberia.devilhunter.GameApp;
import event.ActionEvent;
import target.ActionTarget;

class ScrollSnapListener implements ActionCallback<ActionEvent> {
    final LevelSelectScene scene;

    ScrollSnapListener(LevelSelectScene scene) {
        this.scene = scene;
    }

    @Override
    public void onActionFinished(ActionTarget target, ActionEvent event) {
        // The target x is minus currentPage times the screen width. For page 2 at width 480 with x
        // at -900, the offset is -960 - (-900) = -60, which at scale 1 animates for 0.05 × 60 / 50
        // = 0.06 s.
        float offset = -1 * scene.currentPage * scene.screen.getWidth() - scene.scroller.getX();
        if (Float.compare(Math.abs(offset), 0.0F) != 0) {
            float unit = 50.0F * GameApp.screenScale;
            float duration = 0.05F * (Math.abs(offset) / unit);
            // This animation has no callback, so finishing the snap does not trigger another snap.
            scene.scroller.addAction(new ScrollAnimation(duration, scene.scroller.getX(), offset + scene.scroller.getX()));
        }
        // Runs whether or not a snap was needed.
        scene.updatePageButtons();
    }
}
