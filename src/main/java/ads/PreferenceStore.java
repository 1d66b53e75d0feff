/*
 * Static wrapper over one SharedPreferences file that initPrefs opens in private mode (0);
 * initPrefs must run before any read or write.
 */
package ads;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {
	private static int totalRunningTime = 0;
	private static SharedPreferences prefs = null;

	public static int readInt(final String key) {
		return prefs.getInt(key, 0);
	}

	public static void saveRunningTime(final long runningTime) {
		if (runningTime > 0) {
			SharedPreferences.Editor editor = prefs.edit();
			// runningTime is in nanoseconds, so 90,000,000,000 gives 90 seconds. The stored value
			// is the total read at initPrefs plus this value, so a stored 100 becomes 190, and
			// each later call again adds to that same 100.
			int seconds = (int) (runningTime / 1000000000.0F);
			editor.putInt("TotalRunningTime", seconds + totalRunningTime);
			editor.commit();
		}
	}

	public static void initPrefs(final Context context, final String name) {
		prefs = context.getSharedPreferences(name, 0);
		if (prefs != null)
			totalRunningTime = prefs.getInt("TotalRunningTime", 0);
	}

	public static void writeInt(final String key, final int value) {
		final SharedPreferences.Editor editor = prefs.edit();
		editor.putInt(key, value);
		editor.commit();
	}
}
