/*
 * Builds a three-part ragdoll, a box-body torso and two circle-body limbs, each a separate
 * ActionSprite that this composite shape draws itself. Calls must run in order: createTorso and
 * createLimbs make the sprites, createPhysics creates their bodies and connectors and pins each
 * limb to the torso, and only then can setVelocity reach torsoBody.
 */
package game.physics;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;

import javax.microedition.khronos.opengles.GL10;

import actors.ActionSprite;

import shapes.CompositeShape;

import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import camera.Camera;
import textures.TextureRegion;

public class Ragdoll extends CompositeShape {
    private ActionSprite torso = null;
    private ActionSprite leftLimb = null;
    private ActionSprite rightLimb = null;
    private Body torsoBody = null;

    public Ragdoll() {
        super(0.0f, 0.0f);
    }

    public void createTorso(float x, float y, TextureRegion dimensions, boolean alignBottom) {
        torso = new ActionSprite(x, y, dimensions, alignBottom);
    }

    /**
     * Only the torso gets this velocity; the limbs follow through their joints.
     */
    public void setVelocity(Vector2 velocity) {
        torsoBody.setLinearVelocity(velocity);
    }

    public void createLimbs(Vector2 leftLimbV, Vector2 rightLimbV, TextureRegion limbDimensions, boolean alignBottom) {
        // Both limbs share one texture region, so they are the same size.
        leftLimb = new ActionSprite(leftLimbV.x, leftLimbV.y, limbDimensions, alignBottom);
        rightLimb = new ActionSprite(rightLimbV.x, rightLimbV.y, limbDimensions, alignBottom);
    }

    /**
     * The first three values build the torso fixture and the last three the fixture shared by both
     * limbs.
     */
    public void createPhysics(PhysicsWorld physicsWorld, float density, float restitution, float friction, float density2, float restitution2, float friction2) {
        FixtureDef fixtureDef = PhysicsFactory.createFixtureDef(density, restitution, friction);
        torsoBody = PhysicsFactory.createBoxBody(physicsWorld, torso, BodyDef.BodyType.DynamicBody, fixtureDef);
        physicsWorld.registerPhysicsConnector(new PhysicsConnector(torso, torsoBody, true, true));
        torsoBody.setUserData(torso);

        fixtureDef = PhysicsFactory.createFixtureDef(density2, restitution2, friction2);
        Body limbLeftBody = PhysicsFactory.createCircleBody(physicsWorld, leftLimb, BodyDef.BodyType.DynamicBody, fixtureDef);
        physicsWorld.registerPhysicsConnector(new PhysicsConnector(leftLimb, limbLeftBody, true, true));
        limbLeftBody.setUserData(leftLimb);
        Body limbRightBody = PhysicsFactory.createCircleBody(physicsWorld, rightLimb, BodyDef.BodyType.DynamicBody, fixtureDef);
        physicsWorld.registerPhysicsConnector(new PhysicsConnector(rightLimb, limbRightBody, true, true));
        limbRightBody.setUserData(rightLimb);

        RevoluteJointDef revoluteJointDef = new RevoluteJointDef();
        // The pivot is the limb's own centre, so each limb can spin in place while its centre
        // stays fixed relative to the torso.
        revoluteJointDef.initialize(limbLeftBody, torsoBody, limbLeftBody.getWorldCenter());

        physicsWorld.createJoint(revoluteJointDef);

        revoluteJointDef = new RevoluteJointDef();
        revoluteJointDef.initialize(limbRightBody, torsoBody, limbRightBody.getWorldCenter());
        physicsWorld.createJoint(revoluteJointDef);
    }

    public ActionSprite getTorso() {
        return torso;
    }

    /**
     * Left empty, so the composite does no per-frame work of its own; the parts follow their
     * bodies through the registered connectors.
     */
    @Override
    protected void onManagedUpdate(float delta) {

    }

    @Override
    protected void onManagedDraw(GL10 gl10, Camera camera) {
        // The torso is drawn first, so both limbs appear over it.
        torso.onDraw(gl10, camera);
        leftLimb.onDraw(gl10, camera);
        rightLimb.onDraw(gl10, camera);
    }
}
