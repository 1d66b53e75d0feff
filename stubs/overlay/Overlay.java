package overlay;

import event.ActionEvent;

/**
 * Stand-in for the 2D engine's holder entity: it holds and shows one entity.
 */
public class Overlay extends ActionEvent {

	public Overlay(final ActionEvent entity) {
		attachChild(entity);
	}
}
