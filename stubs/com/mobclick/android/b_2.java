package com.mobclick.android;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the analytics SDK's event call: the event is written to Android's log.
 */
public class b_2 {

	public static void a(final Context context, final String event) {
		Log.i(MobclickAgent.TAG, "event " + event);
	}
}
