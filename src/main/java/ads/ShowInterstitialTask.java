package ads;

/**
 * UI-thread task that asks the registry to show the keyed provider's interstitial, if one is
 * registered.
 */
class ShowInterstitialTask implements Runnable {
	final AdManager manager;
	private final String adKey;

	ShowInterstitialTask(AdManager mgr, String key) {
		manager = mgr;
		adKey = key;
	}

	@Override
	public void run() {
		manager.providers.showInterstitial(adKey);
	}
}
