package app.level;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.WorldManifold;

import java.util.ArrayList;
import java.util.List;

import actors.AnimatedBody;
import game.physics.RopeChain;
import game.physics.TriggerPlatform;
import game.play.PlayField;

import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

/**
 * Handles collisions
 */
public class CollisionHandler implements ContactListener {
    /**
     * Handles Crate contacts. The AnimatedBody that touched the crate is passed to the play field.
     * @param a The Crate or the AnimatedBody.
     * @param b The other object of the contact.
     */
    private void handleCrateContact(Object a, Object b) {
        // Whichever object is not the crate is taken as the AnimatedBody.
        AnimatedBody body = b instanceof Crate ? (AnimatedBody) a : (AnimatedBody) b;
        
        PlayField.instance.queueRemoval(body);
    }
    
    /**
     * Handles TriangleSpike contacts. If an AnimatedBody touches the tip of a spike (and not some other
     * part of the spike), it is passed to the play field.
     * @param a The TriangleSpike or the AnimatedBody.
     * @param b The other object of the contact.
     * @param contact The Box2D Contact object representing this contact.
     */
    private void handleSpikeContact(Object a, Object b, Contact contact) {
        TriangleSpike spike = b instanceof TriangleSpike ? (TriangleSpike) b : (TriangleSpike) a;
        AnimatedBody body = b instanceof TriangleSpike ? (AnimatedBody) a : (AnimatedBody) b;

        Vector2 spikeTip = spike.getTipPosition();
        WorldManifold manifold = contact.getWorldManifold();
        // Only the first getNumberOfContactPoints entries of this array are valid.
        Vector2[] points = manifold.getPoints();
        
        // See if whether the body contacted the spike's tip.
        for (int i = 0; i < manifold.getNumberOfContactPoints(); i++) {
            // Contact points and the tip are in physics units, so scaling by 32 makes the
            // threshold one sprite unit. For example, a gap of 0.02 scales to 0.64 and counts as
            // touching the tip.
            if (points[i].cpy().sub(spikeTip).len() * PhysicsWorld.PIXEL_TO_METER_RATIO_DEFAULT < 1) {
                PlayField.instance.queueRemoval(body);
                // The body is queued for removal at most once per contact.
                break;
            }
        }
    }

    /**
     * Handles SensorBox contacts. If an AnimatedBody touches one of the box's selected sides,
     * it is passed to the play field.
     * @param a The SensorBox or the AnimatedBody.
     * @param b The other object of the contact.
     * @param contact The Box2D Contact object representing this contact.
     */
    private void handleSensorBoxContact(Object a, Object b, Contact contact) {
        SensorBox box = b instanceof SensorBox ? (SensorBox) b : (SensorBox) a;
        AnimatedBody body = b instanceof SensorBox ? (AnimatedBody) a : (AnimatedBody) b;

        WorldManifold manifold = contact.getWorldManifold();
        Vector2[] points = manifold.getPoints();
        
        // See whether any contact point lies on a selected side of the box.
        for (int i = 0; i < manifold.getNumberOfContactPoints(); i++) {
            // Points are passed in world physics units; containsPoint does its own conversion.
            if (box.containsPoint(points[i])) {
                PlayField.instance.queueRemoval(body);
                break;
            }
        }
    }

    /**
     * Handles RopeChain contacts. If the contact points intersect the RopeChain, the AnimatedBody
     * is passed to the play field.
     * @param a The RopeChain or the AnimatedBody.
     * @param b The other object of the contact.
     * @param contact The Box2D Contact object representing this contact.
     */
    private void handleRopeContact(Object a, Object b, Contact contact) {
        RopeChain p = b instanceof RopeChain ? (RopeChain) b : (RopeChain) a;
        AnimatedBody body = b instanceof RopeChain ? (AnimatedBody) a : (AnimatedBody) b;
        
        WorldManifold manifold = contact.getWorldManifold();
        Vector2[] _points = manifold.getPoints();
        
        // Only the valid contact points are copied, so intersects sees no entries past the count.
        List<Vector2> points = new ArrayList<Vector2>();
        for (int i = 0; i < manifold.getNumberOfContactPoints(); i++) {
            points.add(_points[i]);
        }
        
        if (p.intersects(points)) {
            PlayField.instance.queueRemoval(body);
        }
    }

    /**
     * Handles TriggerPlatform contacts. Any AnimatedBody touching the platform releases it.
     * @param a The TriggerPlatform or the AnimatedBody.
     * @param b The other object of the contact.
     * @param contact The contact representing the collision.
     */
    private void handlePlatformContact(Object a, Object b, Contact contact) {
        TriggerPlatform plat = b instanceof TriggerPlatform ?
                (TriggerPlatform) b : (TriggerPlatform) a;
        
        // The platform is released whichever AnimatedBody touched it; the body itself is not used.
        PlayField.instance.releaseSprite(plat);
    }

    /** {@inheritDoc} */
    @Override
    public void beginContact(Contact contact) {
        final Body body1 = contact.getFixtureA().getBody();
        final Body body2 = contact.getFixtureB().getBody();

        // Bombs are tapped before the null check, so hits from bodies without userData still
        // count. When both bodies are bombs, only the first one is tapped.
        final Object ud1 = body1.getUserData();
        final Object ud2 = body2.getUserData();
        
        // Tap all bombs on contact.
        if (ud1 instanceof Explosive || ud2 instanceof Explosive) {
            ((Explosive) (ud1 instanceof Explosive ? ud1 : ud2)).onHit();
        }

        // Ignore null userdata.
        if (ud1 == null || ud2 == null) {
            return;
        }
        
        // Handle specific interactions.        
        if ((ud1 instanceof TriangleSpike && ud2 instanceof AnimatedBody) || 
                (ud2 instanceof TriangleSpike && ud1 instanceof AnimatedBody)) {
            // Only the first matching pair is handled, in the order spike, crate, sensor box,
            // rope, platform. Each handler accepts its pair in either order.
            handleSpikeContact(ud1, ud2, contact);
        } else if ((ud1 instanceof Crate && ud2 instanceof AnimatedBody) ||
                (ud2 instanceof Crate && ud1 instanceof AnimatedBody)) {
            handleCrateContact(ud1, ud2);
        } else if ((ud1 instanceof SensorBox && ud2 instanceof AnimatedBody) || 
                (ud2 instanceof SensorBox && ud1 instanceof AnimatedBody)) {
            handleSensorBoxContact(ud1, ud2, contact);
        } else if ((ud1 instanceof RopeChain && ud2 instanceof AnimatedBody) || 
                (ud2 instanceof RopeChain && ud1 instanceof AnimatedBody)) {
            handleRopeContact(ud1, ud2, contact);
        } else if ((ud1 instanceof TriggerPlatform && ud2 instanceof AnimatedBody) || 
                   (ud2 instanceof TriggerPlatform && ud1 instanceof AnimatedBody)) {
            handlePlatformContact(ud1, ud2, contact);
        }
    }

    /** {@inheritDoc} */
    @Override
    public void endContact(Contact contact) {
        // Do nothing.
    }

    /** {@inheritDoc} */
    @Override
    public void postSolve(Contact contact, ContactImpulse impulse) {
        // Do nothing.
    }

    /** {@inheritDoc} */
    @Override
    public void preSolve(Contact contact, Manifold oldManifold) {
        // Do nothing.
    }
}
