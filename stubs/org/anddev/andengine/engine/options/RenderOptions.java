package org.anddev.andengine.engine.options;

/**
 * Stand-in for the 2D engine's render options. Nothing is rendered here, so the switches change
 * nothing.
 */
public class RenderOptions {

	public RenderOptions disableExtensionVertexBufferObjects() {
		return this;
	}
}
