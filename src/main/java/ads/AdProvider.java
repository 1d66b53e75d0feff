package ads;

import android.app.Activity;

/**
 * One ad network under a key: a banner that shows at the top or the bottom, and an interstitial.
 */
public abstract class AdProvider {

	protected final Activity activity;
	protected final String key;

	public AdProvider(final Activity activity, final String key) {
		this.activity = activity;
		this.key = key;
	}

	/** Whether the interstitial is ready to show. */
	public abstract boolean isLoaded();

	public abstract void pause();

	public abstract void resume();

	public abstract void destroy();

	public abstract void showTopBanner();

	public abstract void showBottomBanner();

	public abstract void hideBanner();

	public abstract void showInterstitial();
}
