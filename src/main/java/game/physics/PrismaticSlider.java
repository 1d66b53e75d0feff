/*
 * A sprite whose dynamic box body slides along one axis: createSlider builds the body, a small
 * static sensor anchor and a prismatic joint between them, and setSpeed then pushes the body along
 * the normalized axis. setSpeed needs createSlider to have run first, because sliderBody and
 * direction are null before that.
 */
package game.physics;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.joints.PrismaticJointDef;

import actors.ActionSprite;

import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import shapes.RectangleShape;
import textures.TextureRegion;

public class PrismaticSlider extends ActionSprite {
    private Body sliderBody = null;
    private Body anchorBody = null;
    private Vector2 direction = null;
    private float speed = 0.0f;

    public PrismaticSlider(final float x, final float y, final TextureRegion d, final boolean alignBottom) {
        super(x, y, d, alignBottom);
    }

    @Override
    protected void onManagedUpdate(float delta) {
        super.onManagedUpdate(delta);
    }

    public void createSlider(PhysicsWorld physicsWorld, float density, float restitution, float friction, Vector2 axis) {
        final FixtureDef fixtureDef = PhysicsFactory.createFixtureDef(density, restitution, friction);
        sliderBody = PhysicsFactory.createBoxBody(physicsWorld, this, BodyDef.BodyType.DynamicBody, fixtureDef);
        physicsWorld.registerPhysicsConnector(new PhysicsConnector(this, sliderBody, true, true));
        sliderBody.setUserData(this);

        // The anchor is a 4 by 4 pixel shape at the origin; as a static sensor it only serves as
        // the joint's fixed reference and takes part in no collision response.
        RectangleShape anchorSensor = new RectangleShape(0.0f, 0.0f, 4.0f, 4.0f);

        FixtureDef anchorFixtureDef = PhysicsFactory.createFixtureDef(0.0f, 1.0f, 0.0f);
        anchorFixtureDef.isSensor = true;
        anchorBody = PhysicsFactory.createCircleBody(physicsWorld, anchorSensor, BodyDef.BodyType.StaticBody, anchorFixtureDef);
        direction = new Vector2(axis);
        // A normalized copy, so setSpeed scales a unit vector. For example, axis (3, 4) with speed
        // 10 gives velocity (6, 8).
        direction.nor();
        PrismaticJointDef def = new PrismaticJointDef();
        // The joint gets the raw axis, while direction holds the normalized copy used only by
        // setSpeed.
        def.initialize(anchorBody, sliderBody, sliderBody.getWorldCenter(), axis);
        physicsWorld.createJoint(def);
    }

    public void setSpeed(float speed) {
        this.speed = speed;
        // Velocity is set once here; onManagedUpdate does not reapply it, so later physics steps
        // can change it.
        sliderBody.setLinearVelocity(new Vector2(direction).scl(this.speed));
    }
}
