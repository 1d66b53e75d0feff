package app.level;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

import ads.GameTextures;
import sprites.AnimatedSprite;

/**
 * An animated crate with a box-shaped physics body.
 */
public class Crate extends AnimatedSprite {
    /** The fixture definition used for all Crates. */
    public static final FixtureDef FIXTURE =
        PhysicsFactory.createFixtureDef(1.0f, 0.0f, 1.0f);

    /** The Box2D rigiid body. */
    private Body body = null;

    /**
     * Constructs a crate.
     * @param x The x-coordinate of the crate.
     * @param y The y-coordinate of the crate.
     * @param visible Not used.
     */
    public Crate(float x, float y, boolean visible) {
        super(x, y, GameTextures.INSTANCE.getTextureRegion(406));
        // The animation loops from construction on.
        animate(100, true);
    }

    /**
     * Creates the Box2D rigid body this crate uses.
     * @param world The physics world the crate will live in.
     * @param type The type of the Box2D body.
     */
    public void createBody(PhysicsWorld world, BodyType type) {
        // The box is built from the sprite's current bounds, so the crate must be positioned
        // first. All crates share FIXTURE (density 1, elasticity 0, friction 1).
        body = PhysicsFactory.createBoxBody(world, this, type, FIXTURE);
        world.registerPhysicsConnector(new PhysicsConnector(this, body, true, true));
        // userData lets CollisionHandler recognize crate contacts.
        body.setUserData(this);
    }
}
