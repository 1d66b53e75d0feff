package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Stand-in for the ad SDK's banner: a plain view of the ad's size. A request loads at once, with
 * no network, and the listener hears of it after the request, on the main looper.
 */
public class AdView extends View {

	private final Handler handler = new Handler(Looper.getMainLooper());
	private AdSize adSize = AdSize.BANNER;
	private AdListener adListener = null;

	public AdView(final Context context) {
		super(context);
	}

	public void setAdUnitId(final String adUnitId) {
	}

	public void setAdSize(final AdSize adSize) {
		this.adSize = adSize;
	}

	public void setAdListener(final AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(final AdRequest request) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (adListener != null)
					adListener.onAdLoaded();
			}
		});
	}

	public void pause() {
	}

	public void resume() {
	}

	public void destroy() {
		handler.removeCallbacksAndMessages(null);
	}

	@Override
	protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		final float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(Math.round(adSize.getWidth() * density), Math.round(adSize.getHeight() * density));
	}
}
