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
 * A triangular spike whose tip points toward the side chosen by its collision mask.
 */
public class TriangleSpike extends ActionSprite {
    /** The Box2D rigiid body. */
    private Body body = null;

    /** The collision mask for this spike. */
    private CollisionMask filter = null;
    
    /** The coordinates of this spike's tip relative to its body. */
    private Vector2 tipLocal = null;
    
    /**
     * Constructs a triangle spike.
     * @param x The x-coordinate of the spike's center.
     * @param y The y-coordinate of the spike's center.
     * @param degrees The rotation angle of the spike, in degrees.
     * @param d The dimensions of the spike.
     * @param alignBottom True if y is the bottom edge of the spike.
     * @param filter The collision mask of the spike. 2 and 4 point the tip toward negative and
     *               positive x, 8 and 16 toward negative and positive y.
     */
    public TriangleSpike(float x, float y, float degrees, TextureRegion d, boolean alignBottom, CollisionMask filter) {
        super(x, y, d, alignBottom);
        setRotation(degrees);
        this.filter = filter;
    }

    public TriangleSpike(float x, float y, TextureRegion d, boolean alignBottom, CollisionMask filter) {
        this(x, y, 0.0f, d, alignBottom, filter);
    }

    public TriangleSpike(float x, float y, TextureRegion d, boolean alignBottom) {
        // Mask 8 points the tip toward negative y.
        this(x, y, d, alignBottom, new CollisionMask(8)); // XXX constant
    }
    
    /**
     * Creates the Box2D rigid body this spike uses.
     * @param world The physics world the spike will live in.
     * @param density The density of the spike's fixture.
     * @param elasticity The elasticity of the spike's fixture.
     * @param friction The coefficient of friction of the spike's fixture.
     * @param type The type of the Box2D body.
     */
    public void createBody(PhysicsWorld world, float density, float elasticity, float friction, BodyType type) {
        FixtureDef boxFixture = PhysicsFactory.createFixtureDef(density, elasticity, friction);
        
        List<Vector2> triangle = new ArrayList<Vector2>();
        // Vertices are in physics units, 1/32 of the sprite size.
        float w = getWidth() / PhysicsWorld.PIXEL_TO_METER_RATIO_DEFAULT;
        float h = getHeight() / PhysicsWorld.PIXEL_TO_METER_RATIO_DEFAULT;
        

        // Only the exact values 2, 4, 8 and 16 build a triangle; any other mask adds no vertices
        // and leaves tipLocal null. For example, a 64 by 32 spike with mask 8 gives w 2 and h 1, a
        // base from (-1, 0.5) to (1, 0.5), and a tip at (0, -0.5).
        if (filter.getMask() == 2) {
            triangle.add(new Vector2(w / 2, h / 2));
            triangle.add(new Vector2(w / 2, -h / 2));
            triangle.add(new Vector2(-w / 2, 0));
            // The tip is the vertex opposite the base, stored in body units for getWorldPoint.
            tipLocal = new Vector2(-w / 2, 0);
        } else if (filter.getMask() == 4) {
            triangle.add(new Vector2(-w / 2, -h / 2));
            triangle.add(new Vector2(-w / 2, h / 2));
            triangle.add(new Vector2(w / 2, 0));
            tipLocal = new Vector2(w / 2, 0);
        } else if (filter.getMask() == 8) {
            triangle.add(new Vector2(-w / 2, h / 2));
            triangle.add(new Vector2(w / 2, h / 2));
            triangle.add(new Vector2(0, -h / 2));
            tipLocal = new Vector2(0, -h / 2);
        } else if (filter.getMask() == 16) {
            triangle.add(new Vector2(-w / 2, -h / 2));
            triangle.add(new Vector2(w / 2, -h / 2));
            triangle.add(new Vector2(0, h / 2));
            tipLocal = new Vector2(0, h / 2);
        }
 
        body = PhysicsFactory.createTrianglulatedBody(world, this, triangle, type, boxFixture);
        world.registerPhysicsConnector(new PhysicsConnector(this, body, true, true));
        // userData lets CollisionHandler find the spike on contact.
        body.setUserData(this);
    }

    /**
     * Returns the spike's tip position.
     * @return The spike's tip position.
     */
    public Vector2 getTipPosition() {
        // Requires createBody. The result is in world physics units and follows the body's
        // rotation.
        return body.getWorldPoint(tipLocal);
    }
}
