package resource;

/**
 * A character of a font that is narrower than a tile: its width and its left offset, both as
 * parts of the tile width. Nothing is drawn here, so the offset is taken and not kept.
 */
public class CharInfo {

	public final char character;
	public final float width;

	public CharInfo(final char character, final float width, final float offset) {
		this.character = character;
		this.width = width;
	}
}
