package base;

import input.TouchEvent;
import sprites.Sprite;
import textures.TextureRegion;

/**
 * A sprite that calls onClick when it is pressed.
 */
public abstract class Button extends Sprite {

	public Button(final TextureRegion textureRegion) {
		super(0, 0, textureRegion);
	}

	public abstract void onClick();

	@Override
	public boolean onAreaTouched(final TouchEvent event, final float localX, final float localY) {
		if (event.getAction() == 0)
			onClick();
		return true;
	}
}
