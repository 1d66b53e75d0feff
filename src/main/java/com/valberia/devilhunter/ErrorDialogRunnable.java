/*
 * When run, shows dialog 101. GameApp.reportFailure posts this to the UI thread.
 */
package com.valberia.devilhunter;

class ErrorDialogRunnable implements Runnable {
	
	final GameApp app;
	
	ErrorDialogRunnable(GameApp app) {
		this.app = app;
	}

	@Override
	public void run() {
		app.showDialog(101);
		
	}
	
	

}
