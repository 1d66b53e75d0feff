/*
 * Welds a list of shapes into one rigid Box2D body, the anchor, with one box fixture per shape,
 * and keeps each shape's pixel position and rotation in step with that body. build creates the
 * anchor and records each shape's offset and base angle; attachHook pins the anchor to a static
 * sensor at a point, optionally motor-driven; onManagedUpdate and onManagedDraw move and draw the
 * shapes. intersects tests contact points against the shape edges chosen by each CollisionMask.
 * attachHook needs build to have run, since it uses world and anchorBody.
 */
package game.physics;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import actors.ActionSprite;
import util.MathUtils;

import app.level.CollisionMask;

import shapes.CompositeShape;

import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import camera.Camera;
import event.ActionEvent;
import shapes.RectangleShape;
import textures.TextureRegion;

public class RopeChain extends CompositeShape {
    private List shapes = null;
    private List masks = null;
    /**
     * Each shape's centre offset from the anchor body origin, in pixels, in the body's unrotated
     * frame.
     */
    private List localOffsets = new ArrayList();
    /**
     * Each shape's starting rotation in degrees, as read from getRotation during build.
     */
    private List baseAngles = new ArrayList();
    private Body anchorBody = null;
    private Body hookBody = null;
    private ActionEvent hook = null;
    private PhysicsWorld world = null;

    public RopeChain() {
        super(0.0f, 0.0f);
    }

    /**
     * Rotates by normalizing, applying the rotation matrix and scaling back to the original
     * length; for example (2, 0) by pi/2 gives (0, 2). Vectors shorter than 1e-6 come back
     * unrotated as a copy, so a zero vector is never normalized.
     */
    private Vector2 rotateVector(Vector2 v, float angleInRadians) {
        float len = v.cpy().len();
        if (len < 1e-06) {
            return v.cpy();
        }
        final Vector2 nor = v.cpy().nor();
        float c = (float) Math.cos(angleInRadians);
        float s = (float) Math.sin(angleInRadians);
        float x = nor.x * c - nor.y * s;
        float y = nor.x * s + nor.y * c;
        return new Vector2(x, y).scl(len);
    }

    /**
     * Tests whether any point in corners lies in the wedge at center between directions a and b:
     * for a point inside, its angle to a plus its angle to b equals the wedge angle maxAngle, and
     * away from the wedge the sum differs. An empty list returns false.
     */
    private boolean hasNearbyCorner(Vector2 a, Vector2 b, Vector2 center, List corners, float maxAngle) {
        for (int i = 0; i < corners.size(); i++) {
            Vector2 bodyToCorner = ((Vector2) corners.get(i)).cpy().sub(center);
            float ang1 = (float) Math.acos(bodyToCorner.cpy().nor().dot(a.cpy().nor()));
            float ang2 = (float) Math.acos(bodyToCorner.cpy().nor().dot(b.cpy().nor()));

            // tolerance of 2 degrees in radians
            if (Math.abs((ang1 + ang2) - maxAngle) < 0.034906585f) {
                return true;
            }
        }
        return false;
    }


    public void attachHook(float hx, float hy, float motorSpeed, TextureRegion dimensions) {
        // With no texture region the hook is an undrawn 4 by 4 rectangle; either way it is centred
        // on (hx, hy).
        if (dimensions != null)
            hook = new ActionSprite(hx - dimensions.getWidth() / 2, hy - dimensions.getHeight() / 2, dimensions, false);
        else hook = new RectangleShape(hx - 2.0f, hy - 2.0f, 4, 4);

        FixtureDef fix = PhysicsFactory.createFixtureDef(0.0f, 1.0f, 0.0f);
        fix.isSensor = true;
        hookBody = PhysicsFactory.createCircleBody(world, hook, BodyDef.BodyType.StaticBody, fix);
        RevoluteJointDef rev = new RevoluteJointDef();
        // A static sensor hook pinned to the anchor at the hook's centre, so the whole chain
        // swings about that point without the hook moving or colliding.
        rev.initialize(hookBody, anchorBody, hookBody.getWorldCenter());
        // Zero or negative motorSpeed leaves a free pivot; a positive one turns the chain with
        // torque up to 1000.
        if (motorSpeed > 0.0f) {
            rev.motorSpeed = motorSpeed;
            rev.maxMotorTorque = 1000.0f;
            rev.enableMotor = true;
        }
        world.createJoint(rev);
    }

    /**
     * shapes, masks and fixtures are parallel lists read by the same index. shapes must not
     * be empty, and fixtures needs at least as many entries as shapes.
     */
    public void build(final PhysicsWorld physicsWorld, final List shapes, final List masks, final List fixtures) {
        ActionEvent initialShape = (ActionEvent) shapes.get(0);
        // The anchor body sits at the first shape's unrotated centre, and every fixture is placed
        // relative to it.
        float midx = initialShape.getX() + initialShape.getWidth() * 0.5f;
        float midy = initialShape.getY() + initialShape.getHeight() * 0.5f;

        // positions are converted to physics units at 32 pixels per meter
        BodyDef bodyDef = new BodyDef();
        bodyDef.type = BodyDef.BodyType.DynamicBody;
        bodyDef.position.x = midx / PhysicsWorld.PIXEL_TO_METER_RATIO_DEFAULT;
        bodyDef.position.y = midy / PhysicsWorld.PIXEL_TO_METER_RATIO_DEFAULT;

        // A rebuild replaces the anchor body of the earlier build.
        if (this.anchorBody != null) {
            this.world.destroyBody(this.anchorBody);
        }
        this.anchorBody = physicsWorld.createBody(bodyDef);
        this.anchorBody.setUserData(this);
        this.localOffsets.clear();
        this.baseAngles.clear();

        Vector2 midpoint = new Vector2(midx, midy);

        for (int i = 0; i < shapes.size(); i++) {
            ActionEvent actionSprite = (ActionEvent) shapes.get(i);
            PolygonShape polygonShape = new PolygonShape();
            FixtureDef fixtureDef = (FixtureDef) fixtures.get(i);

            float baseAngle = actionSprite.getRotation();
            float hx = actionSprite.getWidth() * 0.5f / PhysicsWorld.PIXEL_TO_METER_RATIO_DEFAULT;
            float hy = actionSprite.getHeight() * 0.5f / PhysicsWorld.PIXEL_TO_METER_RATIO_DEFAULT;

            // a is the shape's rotation centre and b its unrotated centre, both local to the
            // shape. Rotating b about a by the base angle and adding the shape's position gives
            // its centre in the scene; for example a shape at (100, 50), 40 by 20, rotation centre
            // (0, 0) and 90 degrees turns (20, 10) into (-10, 20), so its centre is (90, 70).
            Vector2 a = new Vector2(actionSprite.getRotationCenterX(), actionSprite.getRotationCenterY());
            Vector2 b = new Vector2(actionSprite.getWidth() * 0.5f, actionSprite.getHeight() * 0.5f);

            Vector2 bRel = b.cpy().sub(a);

            bRel = rotateVector(bRel, MathUtils.degToRad(baseAngle));
            b = a.cpy().add(bRel);
            b.add(new Vector2(actionSprite.getX(), actionSprite.getY()));

            // Offset from the anchor in metres; if that shape is also the first one, midpoint is
            // (120, 60) and the offset is (-30, 10) / 32 = (-0.9375, 0.3125).
            b.sub(midpoint).scl(1.0f / PhysicsWorld.PIXEL_TO_METER_RATIO_DEFAULT);

            polygonShape.setAsBox(hx, hy, b, MathUtils.degToRad(baseAngle));
            fixtureDef.shape = polygonShape;
            // Each fixture takes the FixtureDef at the same index, so shapes can differ in
            // density, friction or filter.
            anchorBody.createFixture(fixtureDef);
            polygonShape.dispose();

            // Kept in pixels, because onManagedUpdate and intersects work in pixels.
            this.localOffsets.add(b.cpy().scl(PhysicsWorld.PIXEL_TO_METER_RATIO_DEFAULT));
            this.baseAngles.add(new Float(baseAngle));
        }

        this.shapes = shapes;
        this.masks = masks;
        this.world = physicsWorld;
    }

    /**
     * Returns true as soon as a contact point falls in the wedge of any edge a non-zero mask
     * selects; contact points come in physics units and are scaled to pixels to match the centres
     * and sizes used here.
     */
    public boolean intersects(final List contactPoints) {
        if (this.masks != null) {
            Vector2 anchorBodyPos = anchorBody.getPosition().cpy().scl(PhysicsWorld.PIXEL_TO_METER_RATIO_DEFAULT);
            float angle = anchorBody.getAngle();

            List points = new ArrayList();

            for (int i = 0; i < contactPoints.size(); i++)
                points.add(((Vector2) contactPoints.get(i)).cpy().scl(PhysicsWorld.PIXEL_TO_METER_RATIO_DEFAULT));

            for (int i = 0; i < this.masks.size(); i++) {
                int mask = ((CollisionMask) this.masks.get(i)).getMask();
                // A zero mask skips the shape, and bit 1 is never tested, so only bits 2, 4, 8 and
                // 16 count.
                if (mask != 0) {

                    ActionEvent actionSprite = (ActionEvent) this.shapes.get(i);
                    // Centre and rotation are rebuilt from the body, as in onManagedUpdate, rather
                    // than read from the sprite.
                    Vector2 center = anchorBodyPos.cpy().add(rotateVector((Vector2) this.localOffsets.get(i), angle));
                    float rotation = MathUtils.degToRad(((Float) baseAngles.get(i)).floatValue()) + angle;

                    // The angle an edge subtends at the centre. getWidth() equal to getHeight() gives 90 degrees
                    // for both; a zero getWidth() or getHeight() gives 180 degrees through atan of infinity.
                    float maxAngle1 = (float) Math.atan(actionSprite.getHeight() / actionSprite.getWidth()) * 2.0f;
                    // maxAngle1 serves the left and right edges and maxAngle2 the top and bottom;
                    // for a 40 by 20 shape they are 2 atan(0.5), about 53.1 degrees, and 2
                    // atan(2), about 126.9, which add up to 180.
                    float maxAngle2 = (float) Math.atan(actionSprite.getWidth() / actionSprite.getHeight()) * 2.0f;

                    // bit 2: left edge
                    if ((mask & 2) > 0) {
                        if (hasNearbyCorner(rotateVector(new Vector2(-actionSprite.getWidth() / 2.0f, -actionSprite.getHeight() / 2.0f), rotation),
                                rotateVector(new Vector2(-actionSprite.getWidth() / 2.0f, actionSprite.getHeight() / 2.0f), rotation), center, points, maxAngle1)) {
                            return true;
                        }
                    }

                    // bit 4: right edge
                    if ((mask & 4) > 0) {
                        if (hasNearbyCorner(rotateVector(new Vector2(actionSprite.getWidth() / 2.0f, -actionSprite.getHeight() / 2.0f), rotation),
                                rotateVector(new Vector2(actionSprite.getWidth() / 2.0f, actionSprite.getHeight() / 2.0f), rotation), center, points, maxAngle1)) {
                            return true;
                        }
                    }

                    // bit 8: top edge
                    if ((mask & 8) > 0) {
                        if (hasNearbyCorner(rotateVector(new Vector2(-actionSprite.getWidth() / 2.0f, -actionSprite.getHeight() / 2.0f), rotation),
                                rotateVector(new Vector2(actionSprite.getWidth() / 2.0f, -actionSprite.getHeight() / 2.0f), rotation), center, points, maxAngle2)) {
                            return true;
                        }
                    }

                    // bit 16: bottom edge
                    if ((mask & 16) > 0) {
                        if (hasNearbyCorner(rotateVector(new Vector2(-actionSprite.getWidth() / 2.0f, actionSprite.getHeight() / 2.0f), rotation),
                                rotateVector(new Vector2(actionSprite.getWidth() / 2.0f, actionSprite.getHeight() / 2.0f), rotation), center, points, maxAngle2)) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        return false;
    }

    @Override
    protected void onManagedUpdate(float delta) {
        if (this.shapes != null) {
            // Each offset is rotated by the body angle and added to the body position in pixels to
            // give that shape's centre.
            Vector2 anchorBodyPos = anchorBody.getPosition().cpy().scl(PhysicsWorld.PIXEL_TO_METER_RATIO_DEFAULT);
            float angle = anchorBody.getAngle();

            for (int i = 0; i < this.shapes.size(); i++) {
                ActionEvent actionSprite = (ActionEvent) this.shapes.get(i);
                Vector2 center = anchorBodyPos.cpy().add(rotateVector((Vector2) this.localOffsets.get(i), angle));
                actionSprite.setPosition(center.x - actionSprite.getWidth() / 2.0f, center.y - actionSprite.getHeight() / 2.0f);
                // A centred pivot makes setRotation turn the sprite about the centre just placed;
                // a later build reads this centred pivot instead of the shape's first one.
                actionSprite.setRotationCenter(actionSprite.getWidth() / 2.0f, actionSprite.getHeight() / 2.0f);
                // The stored base angle is kept as given, and the body angle is added through
                // MathUtils.radToDeg, the counterpart of the degToRad calls in build.
                actionSprite.setRotation(((Float) baseAngles.get(i)).floatValue() + MathUtils.radToDeg(angle));
            }
        }
    }

    @Override
    protected void onManagedDraw(GL10 gl10, Camera camera) {
        if (this.shapes != null)
            for (int i = 0; i < this.shapes.size(); i++)
                ((ActionEvent) this.shapes.get(i)).onDraw(gl10, camera);

        // A RectangleShape hook, or no hook yet, is not drawn.
        if (hook instanceof ActionSprite)
            ((ActionSprite) hook).onDraw(gl10, camera);
    }
}
