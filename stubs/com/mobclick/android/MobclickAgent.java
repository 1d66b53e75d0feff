package com.mobclick.android;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the analytics SDK's session and event calls: they are written to Android's log,
 * as there is no network here.
 */
public class MobclickAgent {

	private static final String TAG = "Analytics";

	/** Starts the analytics session of the application. */
	public static void startSession(final Context context) {
		Log.i(TAG, "start " + context.getPackageName());
	}

	public static void onEvent(final Context context, final String event) {
		Log.i(TAG, "event " + event);
	}

	public static void onPause(final Context context) {
		Log.i(TAG, "pause " + context.getClass().getSimpleName());
	}

	public static void onResume(final Context context) {
		Log.i(TAG, "resume " + context.getClass().getSimpleName());
	}
}
