package org.anddev.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import engine.AssetSource;
import layer.Layer;
import org.anddev.andengine.opengl.view.RenderSurfaceView;

/**
 * Stand-in for the 2D engine's game activity. onCreate makes the engine (d), the content view
 * (b), loads resources (e), sets the first scene (f) and reports the load complete (h); a failure
 * in these steps or in an engine tick goes to a(Exception). The engine runs while the activity
 * is resumed; g() unloads when it is destroyed.
 */
public abstract class BaseGameActivity extends Activity {

	protected AssetSource d;
	protected RenderSurfaceView e;
	private final Handler uiHandler = new Handler(Looper.getMainLooper());

	public abstract AssetSource a();

	protected abstract void b();

	public abstract AssetSource d();

	public abstract void e();

	public abstract Layer f();

	/** Unloads what the game loaded; the subclass adds its own part. */
	public void g() {
	}

	public abstract void h();

	public abstract void a(Exception e);

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			d = d();
			d.setFailureHandler(this::a);
			b();
			e();
			d.setScene(f());
			h();
		} catch (Exception ex) {
			a(ex);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (d != null)
			d.start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (d != null)
			d.stop();
	}

	@Override
	protected void onDestroy() {
		if (d != null)
			d.stop();
		g();
		super.onDestroy();
	}

	public void runOnUpdateThread(final Runnable runnable) {
		d.runOnUpdateThread(runnable);
	}

	public void postToUi(final Runnable runnable) {
		uiHandler.post(runnable);
	}
}
