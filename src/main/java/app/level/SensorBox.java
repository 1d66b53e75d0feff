package app.level;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import java.util.ArrayList;
import java.util.List;

import actors.ActionSprite;
import textures.TextureRegion;

import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

/**
 * A rectangular box whose selected sides react to contact with animated bodies.
 */
public class SensorBox extends ActionSprite {
    /** The Box2D rigiid body. */
    private Body body = null;

    /** Two corner points of the box, in physics units. */
    private List<Vector2> points = new ArrayList<Vector2>();

    /** The angle the sides at negative and positive y subtend at the box's center. */
    private float horizontalAngle = 0.0f;

    /** The angle the sides at negative and positive x subtend at the box's center. */
    private float verticalAngle = 0.0f;

    /** The collision mask determining which sides of the box are tested for contact. */
    private CollisionMask filter = null;

    /**
     * Constructs a sensor box with the default collision filter.
     * @param x The x-coordinate of the sensor box's center.
     * @param y The y-coordinate of the sensor box's center.
     * @param angle The rotation angle of the sensor box, in degrees.
     * @param d The dimensions of the sensor box.
     * @param alignBottom True if y is the bottom edge of the box.
     */
    public SensorBox(float x, float y, float angle, TextureRegion d, boolean alignBottom) {
        // Mask 8 selects only the side at negative y.
        this(x, y, angle, d, alignBottom, new CollisionMask(8)); // XXX constant
    }

    /**
     * Constructs a sensor box with the given collision filter.
     * @param x The x-coordinate of the sensor box's center.
     * @param y The y-coordinate of the sensor box's center.
     * @param angle The rotation angle of the sensor box, in degrees.
     * @param d The dimensions of the sensor box.
     * @param alignBottom True if y is the bottom edge of the box.
     * @param filter The collision mask of the box. 2 and 4 select the sides at negative and
     *               positive x, 8 and 16 the sides at negative and positive y.
     */
    public SensorBox(float x, float y, float angle, TextureRegion d,
                     boolean alignBottom, CollisionMask filter) {
        super(x, y, d, alignBottom);
        setRotation(angle);
        this.filter = filter;
    }

    /**
     * Creates the Box2D rigid body this box uses.
     * @param world The physics world the box will live in.
     * @param density The density of the box's fixture.
     * @param elasticity The elasticity of the box's fixture.
     * @param friction The coefficient of friction of the box's fixture.
     * @param type The type of the Box2D body.
     */
    public void createBody(
            PhysicsWorld world, float density, float elasticity, float friction, BodyType type) {
        FixtureDef boxFixture = PhysicsFactory.createFixtureDef(density, elasticity, friction);
        body = PhysicsFactory.createBoxBody(world, this, type, boxFixture);
        world.registerPhysicsConnector(new PhysicsConnector(this, body, true, true));
        // userData lets CollisionHandler route contacts to this box.
        body.setUserData(this);
        
        points.clear();
        // 0.03125 is 1/32, the inverse of the scale used in containsPoint, so these corners are in
        // physics units.
        points.add(new Vector2(-getWidth() / 2, -getHeight() / 2).scl(0.03125f)); // XXX constant

        points.add(new Vector2(getWidth() / 2, -getHeight() / 2).scl(0.03125f)); // XXX constant


        // Each side subtends twice the angle between the box's axis and its corner. For example,
        // 60 by 20 gives about 2.50 rad horizontally and 0.64 rad vertically, and the two always
        // sum to pi.
        horizontalAngle = 2.0f * (float) Math.atan(getWidth() / getHeight());
        verticalAngle = 2.0f * (float) Math.atan(getHeight() / getWidth());
    }

    /**
     * Tests whether a point lies on one of the box's selected sides.
     * @param p The location of the point.
     * @return True if the point lies on a side selected by the sensor box's collision mask.
     */
    public boolean containsPoint(Vector2 p) {
        // Requires createBody. The point is moved into the body's frame so rotation is accounted
        // for, then scaled by 32 to match getWidth and getHeight.
        Vector2 test = body.getLocalPoint(p.cpy()).cpy().scl(PhysicsWorld.PIXEL_TO_METER_RATIO_DEFAULT);

                
        // Each set bit is tested on its own, so a combined mask passes if any one side matches.
        // The bit with value 1 is never tested.
        if ((filter.getMask() & 2) > 0) {
            Vector2 ll = new Vector2(-getWidth() / 2, -getHeight() / 2);
            Vector2 ul = new Vector2(-getWidth() / 2, getHeight() / 2);
            
            float tl = (float) Math.acos(test.cpy().nor().dot(ll.cpy().nor()));
            float tr = (float) Math.acos(test.cpy().nor().dot(ul.cpy().nor()));
            
            // Inside a side's wedge, the angles to its two corners add up to that side's angle;
            // outside the wedge they add up to more. Only directions are compared, so a contact
            // point on the outline passes when it lies on that side. The tolerance is 2 degrees in
            // radians.
            if (Math.abs(tl + tr - verticalAngle) < 0.034906585f) { // XXX constant
                // Vertically in the box.
                return true;
            }
        }                
        
        if ((filter.getMask() & 4) > 0) {
            Vector2 lr = new Vector2(getWidth() / 2, -getHeight() / 2);
            Vector2 ur = new Vector2(getWidth() / 2, getHeight() / 2);
            
            float tl = (float) Math.acos(test.cpy().nor().dot(lr.cpy().nor()));
            float tr = (float) Math.acos(test.cpy().nor().dot(ur.cpy().nor()));
            
            if (Math.abs(tl + tr - verticalAngle) < 0.034906585f) { // XXX constants
                // Vertically in the box.
                return true;
            }
        }
        
        if ((filter.getMask() & 8) > 0) {
            Vector2 ll = new Vector2(-getWidth() / 2, -getHeight() / 2);
            Vector2 lr = new Vector2(getWidth() / 2, -getHeight() / 2);
            
            
            float tl = (float) Math.acos(test.cpy().nor().dot(ll.cpy().nor()));
            float tr = (float) Math.acos(test.cpy().nor().dot(lr.cpy().nor()));
            
            if (Math.abs(tl + tr - horizontalAngle) < 0.034906585f) { // XXX constants
                // Horizontally in the box.
                return true;
            }
        }
        
        if ((filter.getMask() & 0x10) > 0) {
            Vector2 ul = new Vector2(-getWidth() / 2, getHeight() / 2);
            Vector2 ur = new Vector2(getWidth() / 2, getHeight() / 2);

            
            float tl = (float) Math.acos(test.cpy().nor().dot(ul.cpy().nor()));
            float tr = (float) Math.acos(test.cpy().nor().dot(ur.cpy().nor()));
            
            if (Math.abs(tl + tr - horizontalAngle) < 0.034906585f) { // XXX constants
                // Horizontally in the box.
                return true;
            }
        }
        
        return false;
    }
}
