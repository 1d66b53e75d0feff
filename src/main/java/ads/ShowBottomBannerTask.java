package ads;

/**
 * UI-thread task that asks the registry to show the keyed provider's banner at the bottom.
 */
class ShowBottomBannerTask implements Runnable {
	final AdManager manager;
	private final String adKey;

	ShowBottomBannerTask(AdManager mgr, String key) {
		manager = mgr;
		adKey = key;
	}

	@Override
	public void run() {
		manager.providers.showBottomBanner(adKey);
	}
}
