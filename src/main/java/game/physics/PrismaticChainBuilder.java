/*
 * Looks up the Box2D body behind each shape through the world's PhysicsConnectorManager, skipping
 * shapes with no connector, then joins neighbours in list order with prismatic joints whose
 * translation limits are both zero.
 */
package game.physics;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.joints.PrismaticJointDef;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnectorManager;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import event.ActionEvent;

public class PrismaticChainBuilder {

    // Locks each consecutive pair of bodies together with a zero-length prismatic joint
    public static void createChainJoints(PhysicsWorld world, List shapes)
    {
        List bodies = new ArrayList();
        final PhysicsConnectorManager physicsConnectorManager = world.getPhysicsConnectorManager();

        PhysicsConnector pc;

        for (int i = 0; i < shapes.size(); i++) {
            pc = physicsConnectorManager.findPhysicsConnectorByShape((ActionEvent)shapes.get(i));
            if (pc != null) bodies.add(pc.getBody());
        }

        // Fewer than two bodies found means no joints, and a skipped shape makes its two
        // neighbours join each other directly.
        for (int i = 1; i < bodies.size(); i++) {
            Body a = (Body)bodies.get(i-1);
            Body b = (Body)bodies.get(i);
            // Axis from b's centre toward a's; for example a at (2, 0) and b at (0, 0) give (1, 0)
            // after nor, and cpy keeps sub from altering the vector getWorldCenter returned.
            Vector2 direction = a.getWorldCenter().cpy().sub(b.getWorldCenter());
            direction.nor();

            PrismaticJointDef def = new PrismaticJointDef();
            def.initialize(a, b, a.getWorldCenter(), direction);

            def.lowerTranslation = 0.0f;
            def.upperTranslation = 0.0f;
            def.enableLimit = true;
            world.createJoint(def);
        }
    }
}
