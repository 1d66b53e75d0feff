/*
 * Wraps one AdMob banner AdView and one InterstitialAd for an activity, creating both and
 * requesting ads as soon as it is constructed. The banner is moved between the activity's top and
 * bottom ad containers by detaching the same view and adding it again. The two listener classes
 * update the loaded flags here as load results arrive.
 */
package ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.valberia.devilhunter.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdmobProvider extends AdProvider {
	private AdView bannerView = null;
	InterstitialAd interstitial = null;
	private ViewGroup topLayout = null;
	private ViewGroup bottomLayout = null;
	boolean bannerLoaded = false;
	boolean interstitialLoaded = false;

	public AdmobProvider(final Activity activity, final String key,
			final String bannerId, final String interstitialId) {
		super(activity, key);
		setupBanner(bannerId);
		setupInterstitial(interstitialId);
	}

	private final void setupBanner(final String bannerId) {
		topLayout = this.activity
				.findViewById(R.id.ad_layout_top);
		bottomLayout = this.activity
				.findViewById(R.id.ad_layout_bottom);

		bannerView = new AdView(this.activity);
		bannerView.setAdUnitId(bannerId);
		bannerView.setAdSize(AdSize.BANNER);
		bannerView.setAdListener(new BannerAdListener(this));
		AdRequest request = new AdRequest.Builder().build();
		bannerView.loadAd(request);
	}

	private final void setupInterstitial(final String interstitialId) {
		interstitial = new InterstitialAd(this.activity);
		interstitial.setAdUnitId(interstitialId);
		interstitial.setAdListener(new InterstitialAdListener(this));
		AdRequest interstitialRequest = new AdRequest.Builder().build();
		interstitial.loadAd(interstitialRequest);
	}

	/**
	 * Reports only the interstitial flag, so AdManager.isAdLoaded and showInterstitialFor ignore
	 * the banner's state.
	 */
	@Override
	public boolean isLoaded() {
		return interstitialLoaded;
	}

	@Override
	public final void pause() {
		bannerView.pause();
	}

	@Override
	public final void resume() {
		bannerView.resume();
	}

	@Override
	public final void destroy() {
		bannerView.destroy();
	}

	@Override
	public void showTopBanner() {
		// A view can have only one parent, and ViewGroup.addView rejects a view that already has
		// one, so the banner is detached first.
		hideBanner();
		topLayout.addView(bannerView);
	}

	@Override
	public void showBottomBanner() {
		hideBanner();
		bottomLayout.addView(bannerView);
	}

	@Override
	public void hideBanner() {
		// The current parent is not tracked, so the view is removed from both containers; removing
		// it from the container that doesn't hold it changes nothing.
		if (bannerView.getParent() != null) {
			topLayout.removeView(bannerView);
			bottomLayout.removeView(bannerView);
		}
	}

	@Override
	public void showInterstitial() {
		if (interstitial.isLoaded())
			interstitial.show();
	}
}
