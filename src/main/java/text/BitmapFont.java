package text;

import game.texture.TiledTextureRegion;
import resource.CharInfo;
import resource.FontInfo;

/**
 * A font whose characters are the tiles of a tiled texture, in the order of its FontInfo.
 */
public class BitmapFont {

	private final FontInfo info;
	private final TiledTextureRegion region;

	public BitmapFont(final FontInfo info, final TiledTextureRegion region) {
		this.info = info;
		this.region = region;
	}

	public float getLineHeight() {
		return region.getHeight();
	}

	private CharInfo find(final char c) {
		for (int i = 0; i < info.charInfos.size(); i++)
			if (info.charInfos.get(i).character == c)
				return info.charInfos.get(i);
		return null;
	}

	/** How far the pen moves for a character: its width and the letter spacing. */
	public float getAdvance(final char c) {
		final CharInfo charInfo = find(c);
		final float width = charInfo == null ? 1 : charInfo.width;
		return region.getWidth() * (width + info.letterSpacing);
	}

	/** The width of a line of text, without the spacing after its last character. */
	public float measure(final String text) {
		float width = 0;
		for (int i = 0; i < text.length(); i++)
			width += getAdvance(text.charAt(i));
		return text.isEmpty() ? 0 : width - region.getWidth() * info.letterSpacing;
	}
}
