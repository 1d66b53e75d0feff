package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's ad request; there is no network here, so a request always fills.
 */
public class AdRequest {

	private AdRequest() {
	}

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
