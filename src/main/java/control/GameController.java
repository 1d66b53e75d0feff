package control;

import android.content.Context;
import android.view.KeyEvent;

import camera.Camera;
import engine.AssetSource;
import layer.Layer;

/**
 * A screen of the game and the director of the screens under it. The root director (one with no
 * controller) sets the engine's scene; the others ask the director above them.
 */
public abstract class GameController {

	protected final GameController controller;
	protected final Context context;
	protected final AssetSource engine;
	public final Camera screen;

	protected GameController(final GameController controller, final Context context, final AssetSource engine) {
		this.controller = controller;
		this.context = context;
		this.engine = engine;
		this.screen = engine.getCamera();
	}

	/** The screen's own layer. */
	public abstract Layer getLayer();

	public void loadResources() {
	}

	public void unloadResources() {
	}

	/** Makes the screen's content. */
	public void init() {
	}

	public void release() {
	}

	/** Makes the screen and shows it. */
	public void prepare() {
		init();
		showCurrentScene();
	}

	/** Makes the layer the engine's scene. */
	public void setLayer(final Layer layer) {
		if (controller != null)
			controller.setLayer(layer);
		else
			engine.setScene(layer);
	}

	/** The engine's scene. */
	public Layer getCurrentLayer() {
		return engine.getScene();
	}

	/** Shows the screen. */
	public void showCurrentScene() {
		setLayer(getLayer());
	}

	/** Told that an overlay went up over the screen. */
	public void onSceneShown() {
	}

	/** Told that an overlay over the screen went away. */
	public void onSceneHidden() {
	}

	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		return false;
	}

	/** Whether the screen is the one shown. */
	public boolean isActive() {
		final Layer layer = getLayer();
		return layer != null && layer == getCurrentLayer();
	}

	public void pause() {
	}

	public void resume() {
	}

	public boolean isOpen() {
		return isActive();
	}

	/** Shows the screen from another one. */
	public void open(final GameController from) {
		showCurrentScene();
	}
}
