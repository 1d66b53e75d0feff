/*
 * Relays score changes to the score panel; GameScreen creates the shared instance.
 */
package game.play;

public class ScoreController {

	public static ScoreController instance = null;

	private final GameScreen screen;
	private final PlayField playField;
	private final ScorePanel scorePanel;

	public ScoreController(GameScreen screen, PlayField playField,
			ScorePanel scorePanel) {

		this.screen = screen;
		this.playField = playField;
		this.scorePanel = scorePanel;
	}

	/**
	 * The value goes to setTimer, which sets the timer's display value to it.
	 */
	public final void addScore(int value) {
		scorePanel.setTimer(value);
	}

}
