package at;

import camera.Camera;
import resolution.ResolutionPolicy;

/**
 * Stand-in for the 2D engine's options: full screen, orientation, resolution policy and camera,
 * and whether sound (b) and music (a) are needed. Only the camera matters here.
 */
public class a_2 {

	private final Camera camera;

	public a_2(final boolean fullscreen, final b_2 orientation, final ResolutionPolicy resolutionPolicy, final Camera camera) {
		this.camera = camera;
	}

	public a_2 b(final boolean needsSound) {
		return this;
	}

	public a_2 a(final boolean needsMusic) {
		return this;
	}

	/** The render options, which these options hold; the defaults stay. */
	public a_2 a() {
		return this;
	}

	public Camera getCamera() {
		return camera;
	}
}
