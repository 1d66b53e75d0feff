package game.physics;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;

import ads.GameSounds;
import ads.GameTextures;

/**
 * PhysicsBox that breaks when a callback is set. It plays the region 400 animation and fires the
 * callback when that animation ends.
 */
public class AnimatedBreakable extends PhysicsBox {

    private bk.a_2 animation = null;
    private boolean triggered = false;

    public AnimatedBreakable(float x, float y, bt.a_2 dimensions, boolean alignBottom) {
        super(x, y, dimensions, alignBottom);

        bt.e_2 textureRegion = GameTextures.INSTANCE.getTextureRegion(400);
        // Centres the animation on this box's midpoint, computed the same way as in AnimatedBody.
        float posX = a_() + g() / 2.0f - (textureRegion.n()/2);
        float posY = b_() + e() / 2.0f  -  (textureRegion.o()/2);

        animation = new bk.a_2(posX, posY, textureRegion,
                GameTextures.INSTANCE.getVertexBuffer(textureRegion.n(), textureRegion.o()));
    }

    @Override
    protected void a(float delta)
    {
        super.a(delta);
        if (triggered) animation.onUpdate(delta);
    }

    @Override
    protected void a(GL10 gl10, ao.a_2 camera) {
        // Once triggered, only the break animation is drawn.
        if (triggered) animation.d(gl10, camera);
        else super.a(gl10, camera);
    }

    // plays the break animation once and removes the body from the world
    @Override
    protected void onCallbackSet() {
        // The guard makes the break happen once. A later setCallback only replaces the callback
        // that fires at the end.
        if (!triggered) {
            GameSounds.INSTANCE.playSound(6);
            triggered = true;
            animation.a(100, false, new BreakCompleteListener(this));
            // The connector is removed before the body is destroyed, so nothing reads the
            // destroyed body afterwards.
            PhysicsConnector pc = physicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(this);
            physicsWorld.unregisterPhysicsConnector(pc);
            physicsWorld.destroyBody(body);
        }
    }
}
