/*
 * Runnable that, when run, calls removeShape on its layer to drop the given shape's entry from the
 * layer's role lists.
 */
package app.level2;

import event.ActionEvent;

class ShapeRemovalTask implements Runnable {

	final PhysicsLayer layer;
	private final ActionEvent shape;

	ShapeRemovalTask(PhysicsLayer layerArg, ActionEvent shapeArg) {
		layer = layerArg;
		shape = shapeArg;
	}

	@Override
	public void run() {
		layer.removeShape(shape);
	}
}
