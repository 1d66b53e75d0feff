package util;

/**
 * Stand-in for the 2D engine's math helpers.
 */
public final class MathUtils {

	private MathUtils() {
	}

	public static float clamp(final float min, final float max, final float value) {
		return value < min ? min : value > max ? max : value;
	}

	public static float degToRad(final float degrees) {
		return degrees * (float) (Math.PI / 180);
	}

	public static float radToDeg(final float radians) {
		return radians * (float) (180 / Math.PI);
	}
}
