package resolution;

/**
 * Stand-in for the 2D engine's resolution policy: the surface fills the screen.
 */
public class ResolutionPolicy {
}
