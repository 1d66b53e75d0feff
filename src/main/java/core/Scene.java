package core;

import android.content.Context;

import control.GameController;
import engine.AssetSource;

/**
 * A screen with a life cycle: it is created, entered when shown, paused and resumed, and released.
 */
public abstract class Scene extends GameController {

	protected Scene(final GameController controller, final Context context, final AssetSource engine) {
		super(controller, context, engine);
	}

	protected abstract void onCreate();

	protected abstract void releaseScene();

	protected abstract void onEnter();

	protected abstract void onExit();

	protected void onPause() {
	}

	protected void onResume() {
	}

	@Override
	public void init() {
		onCreate();
	}

	@Override
	public void release() {
		releaseScene();
	}

	@Override
	public void showCurrentScene() {
		onEnter();
	}

	@Override
	public void pause() {
		onPause();
	}

	@Override
	public void resume() {
		onResume();
	}
}
