package app.scene;

import com.valberia.devilhunter.GameApp;

import android.content.Intent;

/**
 * The share button: offers a link to this game's market page to the apps that share text.
 */
class ShareGameTask implements Runnable {
	final LevelMapScene scene;

	ShareGameTask(LevelMapScene scene) {
		this.scene = scene;
	}

	@Override
	public void run() {
		final Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + GameApp.currentGameApp.getPackageName());
		final Intent chooser = Intent.createChooser(send, null);
		chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		GameApp.currentGameApp.startActivity(chooser);
	}
}
