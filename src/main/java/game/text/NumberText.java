package game.text;

import text.BitmapFont;
import text.TextLabel;

/**
 * A number in a bitmap font. It shows its display value, which counts towards its value a step
 * each update, so a changed value rolls into view. The offset moves the digits from the label's
 * place.
 */
public class NumberText extends TextLabel {

	private int value = 0;
	private int displayValue = 0;
	private float offsetX = 0;
	private float offsetY = 0;

	public NumberText(final BitmapFont font) {
		super(font, "0");
	}

	public int getValue() {
		return value;
	}

	public void setValue(final int value) {
		this.value = value;
	}

	public int getDisplayValue() {
		return displayValue;
	}

	public void setDisplayValue(final int displayValue) {
		this.displayValue = displayValue;
		setText(String.valueOf(displayValue));
	}

	public void setOffset(final float offsetX, final float offsetY) {
		setPosition(getX() - this.offsetX + offsetX, getY() - this.offsetY + offsetY);
		this.offsetX = offsetX;
		this.offsetY = offsetY;
	}

	@Override
	protected void onManagedUpdate(final float secondsElapsed) {
		super.onManagedUpdate(secondsElapsed);
		if (displayValue != value) {
			final int distance = value - displayValue;
			final int step = Math.max(1, Math.round(Math.abs(distance) * Math.min(1, secondsElapsed * 10)));
			setDisplayValue(displayValue + Integer.signum(distance) * Math.min(step, Math.abs(distance)));
		}
	}
}
