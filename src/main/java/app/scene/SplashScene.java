/*
 * Loads the shared textures, sounds and level list, shows a centred title layer, and after
 * SPLASH_SECONDS builds, initialises and shows the LevelMapScene. Until that map exists, getLayer
 * returns the splash layer and keys go unhandled; after that both go to the map.
 */
package app.scene;

import android.content.Context;
import android.view.KeyEvent;

import com.valberia.devilhunter.GameApp;

import action.ActionCallback;
import action.DelayedAction;
import ads.GameSounds;
import ads.GameTextures;
import app.levels.LevelList;
import control.GameController;
import core.Scene;
import engine.AssetSource;
import event.ActionEvent;
import layer.Layer;
import sprites.Sprite;
import target.ActionTarget;

/**
 * The root director. It loads the textures, sounds and level list, shows the title for a moment,
 * then hands over to the level map.
 */
public class SplashScene extends Scene {

	private static final float SPLASH_SECONDS = 1.0f;

	private final LevelList levelList = new LevelList();
	private Layer splash = null;
	private LevelMapScene map = null;

	public SplashScene(final GameController controller, final Context context, final AssetSource engine) {
		super(controller, context, engine);
	}

	public final LevelList getLevelList() {
		return levelList;
	}

	@Override
	public void loadResources() {
		// Textures load before sounds, which are given the texture set, and settings are restored
		// after both.
		GameTextures.INSTANCE.load(context, engine);
		GameSounds.INSTANCE.load(context, engine, GameTextures.INSTANCE);
		GameApp.currentGameApp.restoreSettings();
		levelList.load(context, "levels/levels.xml");
	}

	@Override
	protected void onCreate() {
		splash = new Layer(1);
		final Sprite title = new Sprite(0, 0, GameTextures.INSTANCE.getTexture(1));
		title.setPosition((screen.getWidth() - title.getWidth()) / 2, (screen.getHeight() - title.getHeight()) / 2);
		splash.attachChild(title);
		// showMap is private and called only from here, so this delayed action is the way to the
		// map.
		splash.addAction(new DelayedAction(SPLASH_SECONDS, new ActionCallback<ActionEvent>() {
			@Override
			public void onActionFinished(ActionTarget action, ActionEvent item) {
				showMap();
			}
		}));
	}

	private void showMap() {
		map = new LevelMapScene(this, context, engine);
		map.init();
		map.showCurrentScene();
	}

	@Override
	protected void onEnter() {
		// Before the map exists this is the splash layer.
		setLayer(getLayer());
	}

	@Override
	protected void onExit() {
	}

	@Override
	protected void releaseScene() {
		// The map is released before both layers are dropped.
		if (map != null)
			map.release();
		map = null;
		splash = null;
	}

	@Override
	public void unloadResources() {
		release();
	}

	@Override
	public Layer getLayer() {
		return map != null ? map.getLayer() : splash;
	}

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		// False before the map exists, leaving the key to default handling.
		return map != null && map.onKeyDown(keyCode, event);
	}
}
