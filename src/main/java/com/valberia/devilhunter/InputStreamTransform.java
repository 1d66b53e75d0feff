/*
 * Stream filter registered by GameApp's constructor; filter returns each stream it receives
 * wrapped by AssetStreamWrapper.
 */
package com.valberia.devilhunter;

import filter.InputStreamFilter;

import java.io.InputStream;

import assets.AssetStreamWrapper;

class InputStreamTransform implements InputStreamFilter {
	
	final GameApp app;
	
	InputStreamTransform(GameApp app) {
		this.app = app;
	}

	@Override
	public InputStream filter(InputStream src) {
		return AssetStreamWrapper.wrap(src);
	}
	
}
