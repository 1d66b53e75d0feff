/*
 * Keeps ad providers by key and passes show, hide, pause, resume and destroy calls on to them.
 * Every method is synchronized on the registry, so UI-thread tasks and direct AdManager calls do
 * not interleave. A single bannerShown flag covers all providers: showing a banner while one is up
 * first hides every banner, so these methods place at most one provider's banner at a time.
 */
package ads;

import java.util.Map;
import java.util.TreeMap;

public class AdProviderRegistry {
	/**
	 * A TreeMap, so the bulk loops visit providers in key order; a key that is not present makes
	 * the per-key methods do nothing.
	 */
	private final Map<String, AdProvider> providers = new TreeMap<String, AdProvider>();
	private boolean bannerShown = false;

	public final synchronized void pauseAll() {
		for (Map.Entry<String, AdProvider> entry : providers.entrySet()) {
			final AdProvider provider = entry.getValue();
			if (null != provider) {
				provider.pause();
			}
		}
	}

	public final synchronized boolean isProviderLoaded(final String key) {
		AdProvider provider = providers.get(key);
		return provider == null ? false : provider.isLoaded();
	}

	public final synchronized boolean register(final String key, final AdProvider provider) {
		// Registering a key that is already present replaces its entry; the result is always true.
		if (providers.containsKey(key)) {
			providers.remove(key);
		}
		providers.put(key, provider);
		return true;
	}

	public final synchronized void resumeAll() {
		for (Map.Entry<String, AdProvider> entry : providers.entrySet()) {
			final AdProvider provider = entry.getValue();
			if (null != provider) {
				provider.resume();
			}
		}
	}

	public final synchronized void showTopBanner(final String key) {
		if (bannerShown)
			hideAll();
		final AdProvider provider = providers.get(key);
		if (null != provider) {
			provider.showTopBanner();
			bannerShown = true;
		}
	}

	public final synchronized void destroyAll() {
		for (Map.Entry<String, AdProvider> entry : providers.entrySet()) {
			final AdProvider provider = entry.getValue();
			if (null != provider) {
				provider.destroy();
			}
		}
	}

	public final synchronized void showBottomBanner(final String key) {
		if (bannerShown)
			hideAll();

		final AdProvider provider = providers.get(key);
		if (null != provider) {
			provider.showBottomBanner();
			bannerShown = true;
		}
	}

	public final synchronized void hideAll() {
		for (Map.Entry<String, AdProvider> entry : providers.entrySet()) {
			final AdProvider provider = entry.getValue();
			if (null != provider) {
				provider.hideBanner();
			}
		}
		// The flag is cleared even if no provider had a banner attached.
		bannerShown = false;
	}

	public final synchronized void showInterstitial(final String key) {
		final AdProvider provider = providers.get(key);
		if (null != provider) {
			provider.showInterstitial();
		}
	}
}
