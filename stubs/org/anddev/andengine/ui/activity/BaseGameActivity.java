package org.anddev.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import engine.AssetSource;
import layer.Layer;
import org.anddev.andengine.opengl.view.RenderSurfaceView;

/**
 * Stand-in for the 2D engine's game activity. onCreate makes the engine, the content view, loads
 * resources, sets the first scene and reports the load complete; a failure in these steps or in
 * an engine tick goes to reportFailure. The engine runs while the activity is resumed;
 * onUnloadResources() unloads when it is destroyed.
 */
public abstract class BaseGameActivity extends Activity {

	protected AssetSource mEngine;
	protected RenderSurfaceView mRenderSurfaceView;
	private final Handler uiHandler = new Handler(Looper.getMainLooper());

	public abstract AssetSource getEngine();

	protected abstract void onSetContentView();

	public abstract AssetSource onLoadEngine();

	public abstract void onLoadResources();

	public abstract Layer onLoadScene();

	/** Unloads what the game loaded; the subclass adds its own part. */
	public void onUnloadResources() {
	}

	public abstract void onLoadComplete();

	public abstract void reportFailure(Exception e);

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			mEngine = onLoadEngine();
			mEngine.setFailureHandler(this::reportFailure);
			onSetContentView();
			onLoadResources();
			mEngine.setScene(onLoadScene());
			onLoadComplete();
		} catch (Exception ex) {
			reportFailure(ex);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (mEngine != null)
			mEngine.start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (mEngine != null)
			mEngine.stop();
	}

	@Override
	protected void onDestroy() {
		if (mEngine != null)
			mEngine.stop();
		onUnloadResources();
		super.onDestroy();
	}

	public void runOnUpdateThread(final Runnable runnable) {
		mEngine.runOnUpdateThread(runnable);
	}

	public void postToUi(final Runnable runnable) {
		uiHandler.post(runnable);
	}
}
