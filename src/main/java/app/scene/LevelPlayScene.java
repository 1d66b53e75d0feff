package app.scene;

import android.content.Context;
import android.view.KeyEvent;

import com.valberia.devilhunter.GameApp;

import app.level2.PhysicsLayer;
import app.level2.SceneLoader;
import app.levels.LevelInfo;
import app.levels.LevelList;
import control.GameController;
import errors.SceneLoadException;
import game.play.GameScreen;
import layer.Layer;
import save.LevelProgress;
import scene.BattleScene;
import scene.MainMenuScene;

/**
 * A level being played: its file loaded into the game screen, the result overlay when it is won
 * (its record saved), and the pause overlay on back.
 */
public class LevelPlayScene extends GameController {

	public static LevelPlayScene instance = null;

	private final LevelSelectScene levelSelect;
	private final SceneLoader loader = new SceneLoader();
	private Layer layer = null;
	private GameScreen gameScreen = null;
	private BattleScene battle = null;
	private MainMenuScene menu = null;
	private int levelIndex = -1;

	LevelPlayScene(final LevelSelectScene levelSelect, final Context context, final GameController controller) {
		super(controller, context, GameApp.currentGameApp.getEngine());
		this.levelSelect = levelSelect;
		instance = this;
	}

	private LevelList levels() {
		return ((SplashScene) controller).getLevelList();
	}

	@Override
	public void init() {
		layer = new Layer(1);
		gameScreen = new GameScreen(screen.getWidth(), screen.getHeight());
		gameScreen.setWinCallback(new Runnable() {
			@Override
			public void run() {
				onWin();
			}
		});
		gameScreen.setLoseCallback(new PostRunTask(levelSelect));
		layer.attachChild(gameScreen);
		layer.setTouchListener(gameScreen);
		battle = new BattleScene(this, screen);
		battle.load();
		menu = new MainMenuScene(this, screen);
		menu.load();
	}

	@Override
	public Layer getLayer() {
		return layer;
	}

	/** Loads the level of the list index and shows it; a level that can't be read is reported. */
	public void startLevel(final int index) {
		final LevelInfo info = levels().getLevel(index);
		final PhysicsLayer level;
		try {
			level = loader.loadScene(context, info.getPath());
		} catch (SceneLoadException e) {
			GameApp.currentGameApp.reportFailure(e);
			return;
		}
		if (level == null)
			return;
		levelIndex = index;
		layer.clearChildScene();
		gameScreen.startLevel(level, index + 1, info);
		setLayer(layer);
	}

	public void restartLevel() {
		startLevel(levelIndex);
	}

	/** The next level, or back to the level select after the last. */
	public void nextLevel() {
		if (levelIndex + 1 < levels().getLevelCount())
			startLevel(levelIndex + 1);
		else
			showCurrentScene();
	}

	/** Three stars with 70 or more of the time left, two with 40 or more, else one. */
	static int starsFor(final int score) {
		return score >= 70 ? 3 : score >= 40 ? 2 : 1;
	}

	private void onWin() {
		final int score = gameScreen.getScore();
		final int stars = starsFor(score);
		final LevelInfo info = levels().getLevel(levelIndex);
		GameApp.currentGameApp.getResourceManager().saveRecord(new LevelProgress(levelIndex + 1, stars, score, 0));
		levels().updateUnlocks();
		battle.setStats(score, Math.max(score, info.getScore()), stars);
		battle.capAtLeast(info, score);
		battle.setShowContinueButton(levelIndex + 1 < levels().getLevelCount());
		battle.show();
	}

	/** Leaves the level for the level select. */
	@Override
	public void showCurrentScene() {
		new ResumeTask(levelSelect).run();
	}

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		final GameController extraPanel = LevelMapScene.instance.getExtraPanel();
		if (extraPanel.isOpen())
			return extraPanel.onKeyDown(keyCode, event);
		if (battle.isShown())
			return battle.onKeyDown(keyCode, event);
		if (menu.isShown())
			return menu.onKeyDown(keyCode, event);
		if (keyCode != KeyEvent.KEYCODE_BACK)
			return false;
		menu.show();
		return true;
	}

	@Override
	public void release() {
		layer = null;
		instance = null;
	}
}
