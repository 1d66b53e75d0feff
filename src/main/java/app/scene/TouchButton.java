package app.scene;

import game.ui.AnimatedButton;
import image.Image;
import input.TouchEvent;

class TouchButton extends AnimatedButton {
    final LevelSelectScene scene;

    TouchButton(LevelSelectScene scene, float x, float y, Image sprites, int state, boolean enabledState, Runnable playSound) {
        super(x, y, sprites, state, enabledState, playSound);
        this.scene = scene;
    }

    @Override
    public boolean onTouch(TouchEvent touchEvent, float x, float y) {
        // Every touch first asks the scene to snap to a page, then normal button handling runs.
        scene.snapToPage();
        return super.onTouch(touchEvent, x, y);
    }
}
