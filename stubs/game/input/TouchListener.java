package game.input;

import input.TouchEvent;
import layer.Layer;

/**
 * Stand-in for the 2D engine's scene touch listener: gets the touches no touch area took.
 */
public interface TouchListener {

	boolean onTouch(Layer layer, TouchEvent event);
}
