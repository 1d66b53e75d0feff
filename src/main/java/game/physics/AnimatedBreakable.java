/*
 * A physics box that shatters when given a callback: setCallback reaches onCallbackSet, which
 * plays sound 6, starts the one-shot animation of region 400, and removes the box's connector and
 * body from the physics world. After that, update and draw serve only the animation, and when it
 * ends BreakCompleteListener calls fireCallback to queue the stored Runnable.
 */
package game.physics;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;

import ads.GameSounds;
import ads.GameTextures;
import camera.Camera;
import game.texture.TiledTextureRegion;
import sprites.AnimatedSprite;
import textures.TextureRegion;

public class AnimatedBreakable extends PhysicsBox {

    private AnimatedSprite animation = null;
    private boolean triggered = false;

    public AnimatedBreakable(float x, float y, TextureRegion dimensions, boolean alignBottom) {
        super(x, y, dimensions, alignBottom);

        TiledTextureRegion textureRegion = GameTextures.INSTANCE.getTextureRegion(400);
        // Centres region 400 on the box, computed once from the box's position at construction.
        float posX = getX() + getWidth() / 2.0f - (textureRegion.getWidth()/2);
        float posY = getY() + getHeight() / 2.0f  -  (textureRegion.getHeight()/2);

        animation = new AnimatedSprite(posX, posY, textureRegion,
                GameTextures.INSTANCE.getVertexBuffer(textureRegion.getWidth(), textureRegion.getHeight()));
    }

    @Override
    protected void onManagedUpdate(float delta)
    {
        super.onManagedUpdate(delta);
        if (triggered) animation.onUpdate(delta);
    }

    @Override
    protected void onManagedDraw(GL10 gl10, Camera camera) {
        if (triggered) animation.onDraw(gl10, camera);
        else super.onManagedDraw(gl10, camera);
    }

    // plays the break animation once and removes the body from the world
    @Override
    protected void onCallbackSet() {
        // A later setCallback only replaces the stored Runnable; the break and its sound are not
        // repeated.
        if (!triggered) {
            GameSounds.INSTANCE.playSound(6);
            triggered = true;
            animation.animate(100, false, new BreakCompleteListener(this));
            // The connector is removed first so nothing keeps syncing the sprite to the body
            // destroyed next.
            PhysicsConnector pc = physicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(this);
            physicsWorld.unregisterPhysicsConnector(pc);
            physicsWorld.destroyBody(body);
        }
    }
}
