package game.play;

import game.text.Font;
import game.text.NumberText;

class ScoreLabel extends NumberText {

	final ScorePanel panel;
	private int lastValue = 0;

	ScoreLabel(ScorePanel panel, Font font) {
		super(font);
		this.panel = panel;
	}

	// Re-lays out the panel title whenever the shown value changes
	@Override
	protected void onUpdate(float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);

		// Re-lays out only when the shown value changes, since digit count changes the text width.
		if (lastValue != getDisplayValue()) {
			lastValue = getDisplayValue();
			panel.layoutTitle();
		}
	}
}
