package ads;

/**
 * UI-thread task that asks the registry to show the keyed provider's banner at the top.
 */
class ShowTopBannerTask implements Runnable {
	final AdManager manager;
	private final String adKey;

	ShowTopBannerTask(AdManager mgr, String key) {
		manager = mgr;
		adKey = key;
	}

	@Override
	public void run() {
		manager.providers.showTopBanner(adKey);
	}
}
