/*
 * Records the banner's load result in AdmobProvider.bannerLoaded and reports a click-through as an
 * "ad_click" analytics event through MobclickAgent.
 */
package ads;

import com.valberia.appext.activity.BaseGameApp;
import com.google.android.gms.ads.AdListener;

class BannerAdListener extends AdListener {
	final AdmobProvider provider;

	BannerAdListener(AdmobProvider provider) {
		this.provider = provider;
	}

	@Override
	public void onAdClosed() {
		super.onAdClosed();
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		super.onAdFailedToLoad(errorCode);
		provider.bannerLoaded = false;
	}

	@Override
	public void onAdLeftApplication() {
		super.onAdLeftApplication();
		// onAdLeftApplication fires when the user leaves the app through the ad, so it serves as
		// the click signal.
		com.mobclick.android.MobclickAgent.onEvent(BaseGameApp.currentApp,"ad_click");
	}

	@Override
	public void onAdLoaded() {
		super.onAdLoaded();
		provider.bannerLoaded = true;
	}

	@Override
	public void onAdOpened() {
		super.onAdOpened();
	}
}
