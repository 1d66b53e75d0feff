package game.play;

import text.BitmapFont;
import game.text.NumberText;

class ScoreLabel extends NumberText {

	final ScorePanel panel;
	private int lastValue = 0;

	ScoreLabel(ScorePanel panel, BitmapFont font) {
		super(font);
		this.panel = panel;
	}

	// Re-lays out the panel title whenever the shown value changes
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);

		// Re-lays out only when the shown value changes, since digit count changes the text width.
		if (lastValue != getDisplayValue()) {
			lastValue = getDisplayValue();
			panel.layoutTitle();
		}
	}
}
