package sprites;

import buffers.Vertices;
import shapes.RectangleShape;
import textures.TextureRegion;

/**
 * Stand-in for the 2D engine's base sprite: a rectangle showing a texture region.
 */
public class BaseSprite extends RectangleShape {

	private final TextureRegion textureRegion;

	public BaseSprite(final float x, final float y, final float width, final float height, final TextureRegion textureRegion,
			final Vertices vertices) {
		super(x, y, width, height, vertices);
		this.textureRegion = textureRegion;
	}

	public TextureRegion getTextureRegion() {
		return textureRegion;
	}

	/**
	 * A null region gives size 0 here; the engine's sprite would throw.
	 */
	static float widthOf(final TextureRegion region) {
		return region == null ? 0 : region.getWidth();
	}

	static float heightOf(final TextureRegion region) {
		return region == null ? 0 : region.getHeight();
	}
}
