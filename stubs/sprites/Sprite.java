package sprites;

import buffers.Vertices;
import textures.TextureRegion;

/**
 * Stand-in for the 2D engine's sprite, sized from its region unless a size is given.
 */
public class Sprite extends BaseSprite {

	public Sprite(final float x, final float y, final TextureRegion textureRegion) {
		this(x, y, textureRegion, null);
	}

	public Sprite(final float x, final float y, final TextureRegion textureRegion, final Vertices vertices) {
		this(x, y, widthOf(textureRegion), heightOf(textureRegion), textureRegion, vertices);
	}

	public Sprite(final float x, final float y, final float width, final float height, final TextureRegion textureRegion,
			final Vertices vertices) {
		super(x, y, width, height, textureRegion, vertices);
	}
}
