package org.anddev.andengine.extension.physics.box2d;

import java.util.ArrayList;

import event.ActionEvent;

/**
 * Stand-in for the 2D engine's list of physics connectors.
 */
public class PhysicsConnectorManager extends ArrayList<PhysicsConnector> {

	private static final long serialVersionUID = 1L;

	public void onUpdate() {
		for (int i = 0; i < size(); i++)
			get(i).onUpdate();
	}

	/** The connector of the entity, or null. */
	public PhysicsConnector findPhysicsConnectorByShape(final ActionEvent shape) {
		for (int i = 0; i < size(); i++)
			if (get(i).getShape() == shape)
				return get(i);
		return null;
	}
}
