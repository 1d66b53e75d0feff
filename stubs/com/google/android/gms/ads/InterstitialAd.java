package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ad SDK's full-screen ad. A request loads at once, with no network, and the
 * listener hears of it on the main looper. Shown, it opens, stays up for a few seconds as if the
 * user looked at it, and closes, telling its listener each time.
 */
public class InterstitialAd {

	private static final long SHOWN_MILLIS = 3000;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private String adUnitId;
	private AdListener adListener = null;
	private boolean loaded = false;
	private boolean showing = false;

	public InterstitialAd(final Context context) {
	}

	public void setAdUnitId(final String adUnitId) {
		this.adUnitId = adUnitId;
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

	public boolean isShowing() {
		return showing;
	}

	public void show() {
		if (!loaded || showing)
			return;
		loaded = false;
		showing = true;
		if (adListener != null)
			adListener.onAdOpened();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				showing = false;
				if (adListener != null)
					adListener.onAdClosed();
			}
		}, SHOWN_MILLIS);
	}
}
