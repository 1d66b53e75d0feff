package resource;

import java.util.ArrayList;

/**
 * A font over a tiled texture: one tile a character of its character string, in order, a letter
 * spacing as a part of the tile width, and the characters narrower than a tile. Nothing is drawn
 * here, so the string is taken and not kept.
 */
public class FontInfo {

	public final int id;
	public final int textureId;
	public final float letterSpacing;
	public final ArrayList<CharInfo> charInfos = new ArrayList<CharInfo>();

	public FontInfo(final int id, final int textureId, final String chars, final float letterSpacing) {
		this.id = id;
		this.textureId = textureId;
		this.letterSpacing = letterSpacing;
	}
}
