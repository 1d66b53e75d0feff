package app.scene;

import game.ui.AnimatedButton;
import textures.TextureRegion;
import input.TouchEvent;

class TouchButton extends AnimatedButton {
    final LevelSelectScene scene;

    TouchButton(LevelSelectScene scene, float x, float y, TextureRegion sprites, int state, boolean enabledState, Runnable playSound) {
        super(x, y, sprites, state, enabledState, playSound);
        this.scene = scene;
    }

    @Override
    public boolean onAreaTouched(TouchEvent touchEvent, float x, float y) {
        // Every touch first asks the scene to snap to a page, then normal button handling runs.
        scene.snapToPage();
        return super.onAreaTouched(touchEvent, x, y);
    }
}
