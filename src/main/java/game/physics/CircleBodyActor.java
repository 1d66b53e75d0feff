/*
 * A callback-capable sprite that createPhysics pairs with a circular Box2D body built from the
 * sprite's bounds, keeping the sprite's position and rotation synced to it and keeping the world
 * for later lookups.
 */
package game.physics;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import actors.ActionSprite;

import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import textures.TextureRegion;

public class CircleBodyActor extends ActionSprite {
    private Body body = null;
    private PhysicsWorld world = null;

    public CircleBodyActor(final float x, final float y, final TextureRegion d, final boolean alignBottom)
    {
        super(x,y,d, alignBottom);
    }

    public void createPhysics(PhysicsWorld physicsWorld, float density, float restitution, float friction, BodyDef.BodyType bodyType) {
        world = physicsWorld;
        final FixtureDef fixtureDef = PhysicsFactory.createFixtureDef(density, restitution, friction);
        body = PhysicsFactory.createCircleBody(physicsWorld, this, bodyType, fixtureDef);
        physicsWorld.registerPhysicsConnector(new PhysicsConnector(this, body, true, true));
        // User data maps the body back to this actor.
        body.setUserData(this);
    }

    /**
     * Both getters return null until createPhysics has run.
     */
    public Body getBody() {
        return body;
    }

    public PhysicsWorld getWorld() {
        return world;
    }
}
