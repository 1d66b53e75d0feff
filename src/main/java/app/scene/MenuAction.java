/*
 * A button whose click plays sound 1 and does nothing else.
 */
package app.scene;

import ads.GameSounds;
import base.Button;
import textures.TextureRegion;

class MenuAction extends Button {

    MenuAction(LevelSelectScene scene, TextureRegion image) {
        super(image);
    }

    @Override
    public void onClick() {
        GameSounds.INSTANCE.playSound(1);
    }
}
