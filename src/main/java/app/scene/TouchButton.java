/*
 * An animated button that snaps the level scroller to its current page on every touch before the
 * normal button handling runs.
 */
package app.scene;

import game.ui.AnimatedButton;
import textures.TextureRegion;
import input.TouchEvent;

class TouchButton extends AnimatedButton {
    final LevelSelectScene scene;

    TouchButton(LevelSelectScene scene, float x, float y, TextureRegion image, int color, boolean animated, Runnable onFinish) {
        super(x, y, image, color, animated, onFinish);
        this.scene = scene;
    }

    @Override
    public boolean onAreaTouched(TouchEvent touchEvent, float x, float y) {
        // Snapping comes first, so any drag in progress settles even when the button itself does
        // not handle the touch.
        scene.snapToPage();
        return super.onAreaTouched(touchEvent, x, y);
    }
}
