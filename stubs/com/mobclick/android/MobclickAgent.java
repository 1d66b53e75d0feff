package com.mobclick.android;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the analytics SDK's session calls: they are written to Android's log, as there
 * is no network here.
 */
public class MobclickAgent {

	static final String TAG = "Analytics";

	/** Starts the analytics session of the application. */
	public static void c(final Context context) {
		Log.i(TAG, "start " + context.getPackageName());
	}

	public static void onPause(final Context context) {
		Log.i(TAG, "pause " + context.getClass().getSimpleName());
	}

	public static void onResume(final Context context) {
		Log.i(TAG, "resume " + context.getClass().getSimpleName());
	}
}
