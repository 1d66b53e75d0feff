package org.anddev.andengine.engine.options;

import camera.Camera;
import resolution.ResolutionPolicy;

/**
 * Stand-in for the 2D engine's options: full screen, orientation, resolution policy and camera,
 * whether sound and music are needed, and the render options. Only the camera matters here.
 */
public class EngineOptions {

	private final Camera camera;
	private final RenderOptions renderOptions = new RenderOptions();

	public EngineOptions(final boolean fullscreen, final ScreenOrientation orientation, final ResolutionPolicy resolutionPolicy, final Camera camera) {
		this.camera = camera;
	}

	public EngineOptions setNeedsSound(final boolean needsSound) {
		return this;
	}

	public EngineOptions setNeedsMusic(final boolean needsMusic) {
		return this;
	}

	public RenderOptions getRenderOptions() {
		return renderOptions;
	}

	public Camera getCamera() {
		return camera;
	}
}
