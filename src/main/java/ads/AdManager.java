/*
 * Fronts the game's ad providers. init loads AdConfig and, when it enables AdMob, posts a task
 * that builds and registers the AdMob provider on the UI thread. Show and hide requests are
 * wrapped in small Runnable tasks posted through GameApp.currentGameApp.runOnUiThread. Pause,
 * resume and destroy call the shared AdProviderRegistry directly on the caller's thread. After
 * release sets providers to null, the guarded show, hide, pause, resume, destroy and isAdLoaded
 * calls become no-ops or return false.
 */
package ads;

import adconfig.AdConfig;
import android.app.Activity;

import com.valberia.devilhunter.GameApp;

import camera.Camera;

public class AdManager {
	public static AdManager instance = null;
	private AdConfig config = null;
	/**
	 * Package-visible so the posted tasks can reach the registry; it stays empty until the
	 * CreateAdmobTask posted by init has run.
	 */
	AdProviderRegistry providers = null;
	final Activity activity;

	public AdManager(Activity activity) {
		this.activity = activity;
		providers = new AdProviderRegistry();
	}

	public final AdConfig getConfig() {
		return config;
	}

	public final void release(Activity activity) {
		if (config != null)
			config.release();
		if (providers != null)
			providers = null;
		return;
	}

	/**
	 * Must run before isAdmobEnabled, which uses the config loaded here.
	 */
	public final void init(Activity activity, Camera camera) {
		config = new AdConfig(activity);
		config.load();
		// Registration happens later on the UI thread, so isAdLoaded("admob") is still false right
		// after init returns, even when AdMob is enabled.
		if (isAdmobEnabled()) {
			createAdmob("admob", "YOUR_BANNER_AD_UNIT_ID",
					"YOUR_INTERSTITIAL_AD_UNIT_ID");
		}
	}

	public void showTopBannerFor(final String key) {
		if (providers != null)
			GameApp.currentGameApp.runOnUiThread(new ShowTopBannerTask(this, key));
	}

	public void createAdmob(final String key, final String bannerId,
			final String interstitialId) {
		GameApp.currentGameApp.runOnUiThread(new CreateAdmobTask(this, key,
				bannerId, interstitialId));
	}

	public void showBottomBannerFor(final String key) {
		if (providers != null)
			GameApp.currentGameApp.runOnUiThread(new ShowBottomBannerTask(this,
					key));
	}

	public final boolean isAdmobEnabled() {
		return config.isAdmobEnabled();
	}

	public void showDefaultTopBanner() {
		showTopBannerFor("admob");
	}

	public boolean isAdLoaded(final String key) {
		return providers != null && providers.isProviderLoaded(key);
	}

	public void showDefaultBottomBanner() {
		showBottomBannerFor("admob");
	}

	public void showInterstitialFor(final String key) {
		if (isAdLoaded(key))
			GameApp.currentGameApp.runOnUiThread(new ShowInterstitialTask(this,
					key));
	}

	public void hideAllAds() {
		hideAllAdsOnUi();
		return;
	}

	/**
	 * True only means the show task was posted because the interstitial was loaded at check time,
	 * not that it has appeared.
	 */
	public boolean showDefaultInterstitial() {
		boolean r = false;
		if (isAdLoaded("admob")) {
			showInterstitialFor("admob");
			r = true;
		}

		return r;
	}

	public void hideAllAdsOnUi() {
		if (providers != null)
			GameApp.currentGameApp.runOnUiThread(new HideAllAdsTask(this));
		return;
	}

	public void pauseAds() {
		if (providers != null)
			providers.pauseAll();
		return;
	}

	public void resumeAds() {
		if (providers != null)
			providers.resumeAll();
		return;
	}

	// 摧毁广告
	public final void destroyAds() {
		if (providers != null)
			providers.destroyAll();
		return;
	}
}
