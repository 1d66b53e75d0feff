package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's listener: told when an ad loads, fails, opens, closes or leaves the
 * application.
 */
public abstract class AdListener {

	public void onAdClosed() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdLeftApplication() {
	}

	public void onAdLoaded() {
	}

	public void onAdOpened() {
	}
}
