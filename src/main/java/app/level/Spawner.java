package app.level;

import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

import actors.ActionSprite;
import camera.Camera;
import sprites.AnimatedSprite;
import game.play.PlayField;

/**
 * Crate spawner that generates crates when triggered.
 */
public class Spawner extends ActionSprite {
    /** True if the spawner has been triggered. */
    private boolean triggered = false;

    /** The spawner animation. */
    private AnimatedSprite sprite = null;

    /** The PhysicsWorld this spawner and its crates will live in. */
    PhysicsWorld world = null;

    /**
     * Spawns a crate at a given location.
     * @param x The x-coordinate of the crate's center.
     * @param y The y-coordinate of the crate's center.
     */
    final void spawnCrate(float x, float y) {
        Crate crate = new Crate(x, y, false);
        // (x, y) becomes the crate's center. This must happen before createBody reads the crate's
        // bounds.
        crate.setPosition(x - crate.getWidth() / 2, y - crate.getHeight() / 2);
        // world must be set before any crate is spawned.
        crate.createBody(world, BodyType.DynamicBody);
        PlayField.instance.addEntity(crate, 0);
    }

    /** {@inheritDoc} */
    @Override
    protected void onManagedUpdate(float dt) {
        super.onManagedUpdate(dt);
        if (triggered) {
            sprite.onUpdate(dt);
        }
    }

    /**
     * Constructs a spawner.
     */
    protected Spawner() {
        super(0.0f, 0.0f, null, false);
    }

    /** {@inheritDoc} */
    @Override
    protected void onManagedDraw(GL10 gl, Camera camera) {
        if (triggered) {
            sprite.onDraw(gl, camera);
        } else {
            super.onManagedDraw(gl, camera);
        }
    }

    /** {@inheritDoc} */
    @Override
    protected void onCallbackSet() {
        // Triggering happens once; later calls are ignored.
        if (!triggered) {
            triggered = true;
            // The center is passed to SpawnListener so the crate appears in the middle of the
            // spawner. sprite must be non-null by this point.
            float cx = getX() + getWidth() / 2;
            float cy = getY() + getHeight() / 2;
            float x = cx - sprite.getWidth() / 2;
            float y = cy - sprite.getHeight() / 2;
            sprite.setPosition(x, y);
            sprite.animate(100, false, new SpawnListener(this, cx, cy)); // XXX constant
        }
    }

    /**
     * Removes this spawner from the play field.
     */
    public void removeSelf() {
        // The blast of an Explosive uses this to take the spawner out.
        PlayField.instance.removeSprite(this);
    }
}
