/*
 * Finishes the GameApp activity when its dialog is cancelled; GameApp attaches it to error dialog
 * 101.
 */
package com.valberia.devilhunter;

import android.content.DialogInterface;

class ExitOnCancelListener implements DialogInterface.OnCancelListener {
	final GameApp app;

	ExitOnCancelListener(GameApp app) {
		this.app = app;
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		app.finish();
	}
	
}
