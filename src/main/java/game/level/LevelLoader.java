package game.level;

import ads.GameTextures;
import app.level2.PhysicsLayer;
import textures.TextureRegion;

/**
 * Gives a loaded level its background: every level lies on the level-list board.
 */
public class LevelLoader {

	private static final int BACKGROUND_TEXTURE = 10 + 268;

	private TextureRegion background = null;

	public void load(final PhysicsLayer layer) {
		background = GameTextures.INSTANCE.getTexture(BACKGROUND_TEXTURE);
	}

	public TextureRegion getBackground() {
		return background;
	}
}
