/*
 * Opens the running app's own market page: the package name is put into a market details link, and
 * a view intent for it is started from the app object.
 */
package app.scene;

import com.valberia.devilhunter.GameApp;

import android.content.Intent;
import android.net.Uri;

/**
 * The rate button: opens this game's page in the app market.
 */
public class OpenMarketPageTask implements Runnable {
	final LevelMapScene scene;

	public OpenMarketPageTask(LevelMapScene scene) {
		this.scene = scene;
	}

	@Override
	public void run() {
		final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + GameApp.currentGameApp.getPackageName()));
		// A context that is not an activity can start an activity only in a new task, which this
		// flag asks for.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		GameApp.currentGameApp.startActivity(intent);
	}
}
