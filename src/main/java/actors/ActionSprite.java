/*
 * Wraps a sprite sized to its texture region with standard alpha blending and an optional
 * Runnable: setCallback stores it and tells subclasses through onCallbackSet, and fireCallback
 * later queues it on the game's update thread.
 */
package actors;

import com.valberia.devilhunter.GameApp;

import javax.microedition.khronos.opengles.GL10;

import ads.GameTextures;
import sprites.Sprite;
import textures.TextureRegion;

public class ActionSprite extends Sprite {
    private boolean noCallback = true;
    private Runnable callback = null;

    public ActionSprite(float posX, float posY, TextureRegion d, boolean alignBottom) {
        super(posX, posY, d.getWidth(), d.getHeight(), d, GameTextures.INSTANCE.getVertexBuffer(d.getWidth(), d.getHeight()));
        setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        // the given position is the bottom edge, so move the sprite up by its height
        if (alignBottom)
            setPosition(posX, posY - getHeight());
    }

    public final void fireCallback()
    {
        // Does nothing until setCallback has stored a non-null Runnable, and the Runnable runs
        // later on the update thread, not inside this call.
        if (callback != null) GameApp.currentGameApp.runOnUpdateThread(callback);
    }

    public final void setCallback(Runnable callback)
    {
        noCallback = false;
        this.callback = callback;
        onCallbackSet();
    }

    protected void onCallbackSet()
    {

    }
}
