package text;

import event.ActionEvent;

/**
 * One line of text in a bitmap font, measured at a size given as a part of the font's tile size.
 * Its alignment says which edge stays put when the text changes: 0 left, 1 centre, 2 right.
 */
public class TextLabel extends ActionEvent {

	private final BitmapFont font;
	private final float size;
	private String text;
	private int alignment = 0;

	public TextLabel(final BitmapFont font, final String text) {
		this(font, text, 1);
	}

	public TextLabel(final BitmapFont font, final String text, final float size) {
		super(0, 0, font.measure(text) * size, font.getLineHeight() * size);
		this.font = font;
		this.size = size;
		this.text = text;
	}

	public String getText() {
		return text;
	}

	public void setText(final String text) {
		final float oldWidth = width;
		this.text = text;
		width = font.measure(text) * size;
		if (alignment != 0)
			setPosition(getX() + (oldWidth - width) * getScaleX() * alignment / 2, getY());
	}

	public void setNumber(final int number) {
		setText(String.valueOf(number));
	}

	public void setAlignment(final int alignment) {
		this.alignment = alignment;
	}
}
