package org.anddev.andengine.opengl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import engine.AssetSource;

/**
 * Stand-in for the 2D engine's GL surface: a plain view, with no GL, that hands its touches to
 * the engine.
 */
public class RenderSurfaceView extends View {

	private AssetSource engine = null;

	public RenderSurfaceView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	/** The surface's colour depth choice; there is no GL here. */
	public void setEGLConfigChooser(final boolean withDepthBuffer) {
	}

	public void setRenderer(final AssetSource engine) {
		this.engine = engine;
	}

	@Override
	public boolean onTouchEvent(final MotionEvent event) {
		return engine != null && engine.onTouch(event);
	}
}
