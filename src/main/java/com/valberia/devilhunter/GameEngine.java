/*
 * Engine subclass that runs the normal engine update and then adds each update's elapsed time to
 * the owning GameApp's elapsedTime, which GameApp saves on unload.
 */
package com.valberia.devilhunter;

import engine.AssetSource;

import org.anddev.andengine.engine.options.EngineOptions;

class GameEngine extends AssetSource {
	
	final GameApp app;
	
	GameEngine(GameApp app, EngineOptions engineOptions, int pFramesPerSecond) {
		super(engineOptions,pFramesPerSecond);
		this.app = app;
	}
	
	// Accumulates the elapsed time reported on each engine update.
	@Override
	public void onUpdate(long elapsedTime) throws InterruptedException {
		super.onUpdate(elapsedTime);
		app.elapsedTime += elapsedTime;
	}
	
}
