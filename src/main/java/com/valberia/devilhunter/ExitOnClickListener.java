/*
 * Finishes the GameApp activity when a dialog button is pressed; GameApp uses it as the exit
 * button of error dialog 101.
 */
package com.valberia.devilhunter;

import android.content.DialogInterface;

class ExitOnClickListener implements DialogInterface.OnClickListener {
	
	final GameApp app;
	
	ExitOnClickListener(GameApp app) {
		this.app = app;
	}

	@Override
	public void onClick(DialogInterface dlg, int which) {
		app.finish();
	}
	
}
