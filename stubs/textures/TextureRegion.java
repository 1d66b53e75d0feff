package textures;

/**
 * Stand-in for the 2D engine's texture region: a rectangle of a texture image, in pixels.
 */
public class TextureRegion {

	protected final String source;
	protected final int x;
	protected final int y;
	protected int width;
	protected int height;

	public TextureRegion(final String source, final int x, final int y, final int width, final int height) {
		this.source = source;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	/** The texture image the region is cut from. */
	public String getSource() {
		return source;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public void setFrameWidth(final int width) {
		this.width = width;
	}

	public TextureRegion copy() {
		return new TextureRegion(source, x, y, width, height);
	}
}
