/*
 * Runs on the UI thread to build an AdmobProvider and register it under "admob" in the manager's
 * registry.
 */
package ads;

class CreateAdmobTask implements Runnable {
	final AdManager manager;
	private final String network;
	private final String bannerId;
	private final String interstitialId;

	CreateAdmobTask(AdManager mgr, String network, String bannerId,
			String interstitialId) {
		this.manager = mgr;
		this.network = network;
		this.bannerId = bannerId;
		this.interstitialId = interstitialId;
	}

	@Override
	public void run() {

		// Any other network key, or an empty banner or interstitial id, leaves the registry
		// unchanged.
		if (this.network.equals("admob") && !this.bannerId.isEmpty()
				&& !this.interstitialId.isEmpty()) {
			manager.providers.register("admob", new AdmobProvider(
					this.manager.activity, "admob", bannerId, interstitialId));
		}
	}
}
