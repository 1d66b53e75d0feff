/*
 * Root shape of a game session: it scales itself by the app's screen scale, builds the play field
 * and score panel in unscaled logical units and installs the shared ScoreController over them.
 * Touches are divided by the scale and passed to the field. Each update calls checkResult, which
 * acts once per level when the field finishes: it schedules a delayed garbage collection and posts
 * the win or lose callback to the UI thread.
 */
package game.play;

import com.valberia.devilhunter.GameApp;

import action.DelayedAction;
import camera.Camera;
import app.levels.LevelInfo;
import layer.Layer;
import game.input.TouchListener;
import app.level2.PhysicsLayer;
import shapes.CompositeShape;
import input.TouchEvent;

import javax.microedition.khronos.opengles.GL10;

public class GameScreen extends CompositeShape implements TouchListener {

	/**
	 * Set to the most recently constructed screen.
	 */
	public static GameScreen instance = null;
	private final float scale;
	private final float logicalWidth;
	private final float logicalHeight;
	private final PlayField playField;
	private final ScorePanel scorePanel;
	/**
	 * Keeps checkResult from acting twice in one level; resetState clears it.
	 */
	private boolean resultShown = false;
	private Runnable winCallback = null;
	private Runnable loseCallback = null;

	public GameScreen(float width, float height) {
		super(0, 0, width, height);
		instance = this;
		scale = GameApp.screenScale;
		setScale(scale);

		// Example: a width of 1600 at scale 2 gives a logical width of 800.
		logicalWidth = width / scale;
		logicalHeight = height / scale;

		playField = new PlayField(logicalWidth, logicalHeight);
		scorePanel = new ScorePanel(logicalWidth, logicalHeight);

		ScoreController.instance = new ScoreController(this, playField,
				scorePanel);
	}

	private void resetState() {
		resultShown = false;
		scorePanel.reset();
		clearChildren();
	}

	// Runs the garbage collector two seconds after the result is decided
	private void scheduleGc() {
		addAction(new DelayedAction(2, new GcOnCompleteListener(this)));
	}

	public final void setWinCallback(Runnable callback) {
		winCallback = callback;
	}

	public final void setLoseCallback(Runnable callback) {
		loseCallback = callback;
	}

	public final void startLevel(PhysicsLayer layer, int levelIndex,
			LevelInfo info) {

		resetState();
		playField.startLevel(layer, levelIndex);
		scorePanel.reset();
		scorePanel.setLevel(levelIndex);
		scorePanel.setAlpha(0);
		attachChild(playField);
		attachChild(scorePanel);
	}

	@Override
	public boolean onTouch(Layer layer, TouchEvent event) {
		float rawX = event.getX();
		float rawY = event.getY();
		float x = rawX / scale;
		float y = rawY / scale;

		playField.onTouch(event, x, y);
		return true;
	}

	/**
	 * The score is the panel timer's current value.
	 */
	public final int getScore() {
		return scorePanel.getTimer();
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		checkResult();
	}

	@Override
	protected void onManagedDraw(GL10 gl, Camera camera) {
	}

	public final void checkResult() {
		if (!playField.isFinished())
			return;
		if (resultShown)
			return;
		resultShown = true;
		scheduleGc();
		
		// A won field takes precedence over a lost one; with no matching callback nothing is
		// posted, but resultShown stays set.
		if(playField.isWon() && winCallback != null){	
			GameApp.currentGameApp.postToUi(winCallback);
		}
		
		else if(playField.isLost() && loseCallback != null){
			GameApp.currentGameApp.postToUi(loseCallback);
		}
	}
	
}
