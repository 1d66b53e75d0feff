package app.level;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

import actors.ActionSprite;
import actors.AnimatedBody;
import ads.GameSounds;
import ads.GameTextures;
import camera.Camera;
import shapes.RectangleShape;
import event.ActionEvent;
import sprites.AnimatedSprite;
import textures.TextureRegion;
import util.MathUtils;
import game.physics.SequencedTrigger;
import game.play.PlayField;

/**
 * A bomb that explodes after being hit, affecting the bodies around it.
 */
public class Explosive extends ActionSprite {
    /** The Box2D rigiid body. */
    private Body body = null;

    /** The physics world this bomb lives in. */
    private PhysicsWorld world = null;

    /** The blast radius. */
    private float radius = 200f;

    /** The magnitude of the blast. */
    private float impulse = 150f;

    /** The duration of the bomb's detonation sequence before the blast is triggered. */
    private long delayMillis = 100;

    /** An offset on the distance test from each blast target. */
    private float blastOffset = 0.0f;

    /** Number of times the bomb has been hit by another physics object. */
    private int hitCount = 0;

    /** Number of times the bomb must target hit to activate its detonation sequence. */
    private int hitsToTrigger = 2;

    //=================================================================
    // Animated sprites
    //=================================================================

    /** The sprite animation played when the bomb explodes. */
    AnimatedSprite explosionSprite = null;

    /** The sprite animation for when the bomb is activated. */
    private AnimatedSprite triggeredSprite = null;

    /** True if the bomb has exploded. */
    private boolean exploded = false;

    /** True if the bomb has had its detonation sequence activated. */
    private boolean armed = false;
    
    /**
     * Constructs a bomb given an initial location, size and alignment.
     * @param x The x-coordinate of the bomb.
     * @param y The y-coordinate of the bomb.
     * @param d The size of the bomb.
     * @param alignBottom True if y is the bottom edge of the sprite.
     */
    public Explosive(float x, float y, TextureRegion d, boolean alignBottom) {
        // blastOffset is half the side of the square that createBody fits the body into, so blast
        // distances are measured from that square's edge rather than its center. For example, a
        // width of 130 gives a side of 50 and an offset of 25.
        super(x, y - 1, d, alignBottom); // XXX constant

        blastOffset = getWidth() * 0.3846154f / 2.0f; // XXX constant

        TextureRegion explosionFrame = GameTextures.INSTANCE.getTextureRegion(401); // XXX constant

        explosionSprite = new AnimatedSprite(
                0.0f,
                0.0f,
                explosionFrame,
                GameTextures.INSTANCE.getVertexBuffer(explosionFrame.getWidth(), explosionFrame.getHeight()));

        TextureRegion triggeredFrame = GameTextures.INSTANCE.getTextureRegion(407); // XXX constant

        triggeredSprite = new AnimatedSprite(
                0.0f,
                0.0f,
                triggeredFrame,
                GameTextures.INSTANCE.getVertexBuffer(triggeredFrame.getWidth(), triggeredFrame.getHeight()));
    }

    /**
     * Activates the bomb's detonation sequence.
     */
    private void arm() {
        // Arming happens only once; further hits and calls leave the running animation alone.
        if (!armed) {
            armed = true;
            // The triggered animation is tied to the body so it moves with the bomb.
            world.registerPhysicsConnector(
                    new PhysicsConnector(triggeredSprite, body, true, true));
            // delayMillis is read here, so setDelay only affects bombs armed after it is called.
            // When this animation ends, DetonateListener explodes the bomb.
            triggeredSprite.animate(delayMillis, false, new DetonateListener(this));
        }
    }

    /**
     * Returns the distance from the center of the given entity to its bounding corners.
     * This is used when detecting the whether an entity is in the blast radius, to check
     * if any part of it is in range (instead of just the sprite's center).
     * @param entity Any ActionEvent.
     * @return The distance from the entity's center to each of its bounding corners.
     */
    private final float halfDiagonal(ActionEvent entity) {
        // For example, a 30 by 40 entity gives 25, which extends the blast reach by the distance
        // from its center to a corner.
        float w = entity.getWidth(), h = entity.getHeight();
        return (float) Math.sqrt(w * w + h * h) / 2.0f;
    }

    /** {@inheritDoc} */
    @Override
    protected void onManagedUpdate(float dt) {
        super.onManagedUpdate(dt);
        // Only the animation for the current state advances. Exploded is checked first because
        // armed stays true after the blast.
        if (exploded) {
            explosionSprite.onUpdate(dt);
        } else if (armed) {
            triggeredSprite.onUpdate(dt);
        }
    }

    /**
     * Sets the number of times the bomb must target hit to activate its detonation sequence.
     * @param n The number of hits required to trigger the bomb.
     */
    public void setHitsToTrigger(int n) {
        // Values of 1 or less arm the bomb on its first hit. A bomb is never armed without a hit.
        hitsToTrigger = n;
    }

    /**
     * Sets the duration of the bomb's detonation sequence before the blast is triggered.
     * @param millis The duration in milliseconds.
     */
    public void setDelay(long millis) {
        delayMillis = millis;
    }

    /** {@inheritDoc} */
    @Override
    protected void onManagedDraw(GL10 gl, Camera camera) {
        if (exploded) {
            explosionSprite.onDraw(gl, camera);
        } else if (armed) {
            triggeredSprite.onDraw(gl, camera);
        } else {
            super.onManagedDraw(gl, camera);
        }
    }

    /**
     * Creates the Box2D rigid body this bomb uses.
     * @param world The physics world the bomb will live in.
     * @param density The density of the bomb's fixture.
     * @param elasticity The elasticity of the bomb's fixture.
     * @param friction The coefficient of friction of the bomb's fixture.
     * @param type The type of the Box2D body.
     */
    public void createBody(PhysicsWorld world, float density, float elasticity, float friction, BodyType type) {
        // The world and body are kept for arming and the blast scan, so this must run before onHit
        // or detonate.
        this.world = world;
        FixtureDef fixture = PhysicsFactory.createFixtureDef(density, elasticity, friction);
        // The round body is fitted to a centered square whose side is a fixed fraction of the
        // width.
        float side = getWidth() * 0.3846154f; // XXX constants
        body = PhysicsFactory.createCircleBody(world, new RectangleShape(
                getX() + getWidth() / 2 - side / 2, getY() + getHeight() / 2 - side / 2, side, side), type, fixture);
        world.registerPhysicsConnector(new PhysicsConnector(this, body, true, true));
        // userData lets the blast scan and CollisionHandler identify this bomb.
        body.setUserData(this);
    }

    /** {@inheritDoc} */
    @Override
    protected void onCallbackSet() {
        // exploded is set before any other work, so repeated or chained calls return at once.
        if (!exploded) {
            GameSounds.INSTANCE.playSound(3);  // XXX constant

            exploded = true;

            float explosionX = getX() + getWidth() / 2 - explosionSprite.getWidth() / 2;
            float explosionY = getY() + getHeight() / 2 - explosionSprite.getHeight() / 2;
            explosionSprite.setPosition(explosionX, explosionY);
            explosionSprite.animate(60, false, new IdleEndListener(this)); // XXX constants

            // World centers are in physics units. Scaling by 32 puts distances in the units of
            // radius and the sprite sizes.
            Vector2 blastCenter = body.getWorldCenter().cpy().scl(PhysicsWorld.PIXEL_TO_METER_RATIO_DEFAULT);

            List<Explosive> toDetonate = new ArrayList<Explosive>();
            Iterator<Body> it = world.getBodies();
            while (it.hasNext()) {
                Body b = it.next();
                // This skips the bomb itself, bodies without userData, and static bodies. Static
                // bombs are the exception and can still target set off.
                if (b != body && b.getUserData() != null &&
                        (b.getType() != BodyType.StaticBody || b.getUserData() instanceof Explosive)) {
                    Vector2 center = b.getWorldCenter().cpy().scl(PhysicsWorld.PIXEL_TO_METER_RATIO_DEFAULT);

                    float d = center.cpy().sub(blastCenter).len();
                    ActionEvent target = (ActionEvent) b.getUserData();
                    float halfDiagonal = halfDiagonal(target);
                    // The reach adds this bomb's offset and the target's half diagonal. For
                    // example, radius 200, offset 25 and half diagonal 25 give a reach of 250.
                    if (d < radius + (blastOffset + halfDiagonal)) {
                        Object userData = b.getUserData();

                        if (userData instanceof AnimatedBody) {
                            PlayField.instance.queueRemoval(target);
                        } else if (userData instanceof Spawner) {
                            ((Spawner) userData).removeSelf();
                        } else if (userData instanceof Explosive) {
                            // Bombs are detonated after the scan, because each detonation destroys
                            // a body and would change the body list while it is being iterated.
                            toDetonate.add((Explosive) userData);
                        } else if (userData instanceof SequencedTrigger) {
                            ((SequencedTrigger) userData).advance();
                        } else {
                            Vector2 dir = center.cpy().sub(blastCenter).nor();
                            // The force falls off linearly from full at d = blastOffset +
                            // halfDiagonal and is bounded to 0..1. For example, d = 137.5 with the
                            // numbers above gives 1 - 87.5/175 = 0.5, or 75 of an impulse of 150.
                            // radius must exceed blastOffset.
                            Vector2 blastForce = dir.scl(MathUtils.clamp(0.0f, 1.0f, 1 - (d - (blastOffset + halfDiagonal)) / (radius - blastOffset)) * impulse);
                            b.applyForce(blastForce, b.getWorldCenter(), true);
                        }
                    }
                }
            }
            // The connectors of the bomb and of its triggered animation are removed before the
            // body is destroyed, so nothing reads the destroyed body.
            PhysicsConnector fc = world.getPhysicsConnectorManager().findPhysicsConnectorByShape(this);
            world.unregisterPhysicsConnector(fc);
            world.unregisterPhysicsConnector(world.getPhysicsConnectorManager().findPhysicsConnectorByShape(triggeredSprite));
            world.destroyBody(body);

            // This body is already destroyed, so chained bombs no longer find it in their own
            // scans.
            for (int i = 0; i < toDetonate.size(); i++) {
                toDetonate.get(i).detonate();
            }
        }
    }

    /**
     * Sets the blast radius.
     * @param r The blast radius.
     */
    public void setRadius(float r) {
        radius = r;
    }

    /**
     * Sets the impulse.
     * @param i The impulse.
     */
    public void setImpulse(float i) {
        impulse = i;
    }

    /**
     * Increments the hit count and arms the bomb once enough hits are counted.
     */
    public void onHit() {
        // Hits keep counting after arming, but arm does nothing the second time.
        hitCount++;
        if (hitCount >= hitsToTrigger) {
            arm();
        }
    }

    /** Does nothing. */
    public void onDispose() {
        // XXX stub
    }

    /**
     * Causes the bomb to detonate immediately.
     */
    public void detonate() {
        // This skips hit counting and arming. A bomb that has already exploded ignores it.
        onCallbackSet();
    }
}
