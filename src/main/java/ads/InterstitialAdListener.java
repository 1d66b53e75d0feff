/*
 * Tracks the interstitial's loaded state in AdmobProvider.interstitialLoaded and keeps an
 * interstitial request going after each close or failure. It also logs click-throughs as an
 * "InterstitialAd_click" event.
 */
package ads;

import com.valberia.appext.activity.BaseGameApp;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

class InterstitialAdListener extends AdListener {
	final AdmobProvider provider;

	InterstitialAdListener(AdmobProvider provider) {
		this.provider = provider;
	}

	@Override
	public void onAdClosed() {
		super.onAdClosed();
		provider.interstitialLoaded = false;
		// A shown interstitial cannot be shown again, so a new request starts as soon as it
		// closes, readying the next one.
		provider.interstitial.loadAd(new AdRequest.Builder().build());

	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		super.onAdFailedToLoad(errorCode);
		provider.interstitialLoaded = false;
		// Each failure immediately sends another request.
		provider.interstitial.loadAd(new AdRequest.Builder().build());
	}

	@Override
	public void onAdLeftApplication() {
		super.onAdLeftApplication();
		com.mobclick.android.MobclickAgent.onEvent(BaseGameApp.currentApp,"InterstitialAd_click");
	}

	@Override
	public void onAdLoaded() {
		super.onAdLoaded();
		provider.interstitialLoaded = true;
	}

	@Override
	public void onAdOpened() {
		super.onAdOpened();
	}
}
