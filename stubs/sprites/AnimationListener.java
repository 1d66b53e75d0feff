package sprites;

/**
 * Stand-in for the 2D engine's animation listener: told when an animation stops.
 */
public interface AnimationListener {

	void onAnimationEnd(AnimatedSprite animatedSprite);
}
