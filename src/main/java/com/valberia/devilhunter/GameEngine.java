package com.valberia.devilhunter;

import engine.AssetSource;

import at.a_2;

class GameEngine extends AssetSource {
	
	final GameApp app;
	
	GameEngine(GameApp app, a_2 engineOptions, int pFramesPerSecond) {
		super(engineOptions,pFramesPerSecond);
		this.app = app;
	}
	
	// Accumulates the elapsed time reported on each engine update.
	@Override
	public void a(long elapsedTime) throws InterruptedException {
		super.a(elapsedTime);
		// Added after the super call, so an update that throws is not counted.
		app.elapsedTime += elapsedTime;
	}
	
}
