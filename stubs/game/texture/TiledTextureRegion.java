package game.texture;

import textures.TextureRegion;

/**
 * Stand-in for the 2D engine's tiled texture region: a region cut into columns and rows of equal
 * tiles; its width and height are one tile's.
 */
public class TiledTextureRegion extends TextureRegion {

	private final int columns;
	private final int rows;

	public TiledTextureRegion(final String source, final int x, final int y, final int width, final int height,
			final int columns, final int rows) {
		super(source, x, y, width, height);
		this.columns = columns;
		this.rows = rows;
	}

	@Override
	public int getWidth() {
		return width / columns;
	}

	@Override
	public int getHeight() {
		return height / rows;
	}

	public int getTileCount() {
		return columns * rows;
	}

	@Override
	public TiledTextureRegion copy() {
		return new TiledTextureRegion(source, x, y, width, height, columns, rows);
	}
}
