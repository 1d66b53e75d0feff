/*
 * UI-thread task that has the registry remove every provider's banner and clear its banner flag.
 */
package ads;

class HideAllAdsTask implements Runnable {
	final AdManager manager;

	HideAllAdsTask(AdManager mgr) {
		manager = mgr;
	}

	@Override
	public void run() {
		manager.providers.hideAll();
	}
}
