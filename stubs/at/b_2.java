package at;

/**
 * Stand-in for the 2D engine's screen orientation.
 */
public enum b_2 {
	LANDSCAPE, PORTRAIT
}
