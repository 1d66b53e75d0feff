package log;

/**
 * Stand-in for the 2D engine's logger: writes to Android's log unless its level is NONE.
 */
public final class Logger {

	private static final String TAG = "Engine";
	private static LogLevel level = LogLevel.DEBUG;

	private Logger() {
	}

	public static void setLevel(final LogLevel level) {
		Logger.level = level;
	}

	public static void log(final String message) {
		if (level != LogLevel.NONE)
			android.util.Log.d(TAG, message);
	}

	public static void log(final Throwable throwable) {
		if (level != LogLevel.NONE)
			android.util.Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
	}
}
