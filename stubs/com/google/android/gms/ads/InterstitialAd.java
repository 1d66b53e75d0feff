package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/**
 * Stand-in for the ad SDK's full-screen ad. A request loads at once, with no network, and the
 * listener hears of it on the main looper. Shown, it opens as a plain full-screen dialog, stays
 * up for a few seconds as if the user looked at it, and closes, telling its listener each time.
 */
public class InterstitialAd {

	private static final long SHOWN_MILLIS = 3000;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Context context;
	private AdListener adListener = null;
	private boolean loaded = false;
	private Dialog dialog = null;

	public InterstitialAd(final Context context) {
		this.context = context;
	}

	public void setAdUnitId(final String adUnitId) {
	}

	public void setAdListener(final AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(final AdRequest request) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				loaded = true;
				if (adListener != null)
					adListener.onAdLoaded();
			}
		});
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (!loaded || dialog != null)
			return;
		loaded = false;
		final TextView label = new TextView(context);
		label.setText("Interstitial ad");
		dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		dialog.setContentView(label);
		dialog.show();
		if (adListener != null)
			adListener.onAdOpened();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				dialog.dismiss();
				dialog = null;
				if (adListener != null)
					adListener.onAdClosed();
			}
		}, SHOWN_MILLIS);
	}
}
