package update;

/**
 * Stand-in for the 2D engine's update handler: something updated once a frame, as the pools are.
 */
public interface Updatable {

	void onUpdate(float pSecondsElapsed);

	void reset();
}
