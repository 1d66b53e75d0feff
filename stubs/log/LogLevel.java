package log;

/**
 * Stand-in for the 2D engine's log levels.
 */
public enum LogLevel {
	NONE, DEBUG
}
