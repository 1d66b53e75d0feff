package org.anddev.andengine.engine.options;

/**
 * Stand-in for the 2D engine's screen orientation.
 */
public enum ScreenOrientation {
	LANDSCAPE, PORTRAIT
}
