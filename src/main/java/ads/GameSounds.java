/*
 * Singleton resource list built on ResourceLibrary that registers music, sound and bitmap-font
 * assets under numeric ids. The overridden load hooks add each asset with its id, and the font
 * getters fetch fonts back by the same ids.
 */
package ads;

import text.BitmapFont;
import resource.CharInfo;
import resource.FontInfo;
import resource.ResourceLibrary;

public class GameSounds extends ResourceLibrary {
	public final static GameSounds INSTANCE = new GameSounds();

	private GameSounds() {
	}

	@Override
	protected void loadMusic() {
		// Music uses id 0 and the sounds below start at 1.
		this.addMusic(0, "level_bg.ogg", true);
	}

	@Override
	protected void loadSounds() {
		this.addSound(1, "bn_pressed.ogg");
		this.addSound(2, "star_award.ogg");
		this.addSound(3, "bomb_explode.ogg");
		this.addSound(4, "pop.ogg");
		this.addSound(5, "chain_cut.ogg");
		this.addSound(6, "wood_explode.ogg");

		// Sound ids run from 1 to 13 and from 15 to 21; 14 is not assigned here.
		this.addSound(7, "hurt_1.ogg");
		this.addSound(8, "hurt_2.ogg");
		this.addSound(9, "hurt_3.ogg");
		this.addSound(10, "hurt_4.ogg");
		this.addSound(11, "hurt_3.ogg");
		this.addSound(12, "hurt_6.ogg");
		this.addSound(13, "hurt_7.ogg");

		this.addSound(15, "roar_1.ogg");
		this.addSound(16, "roar_2.ogg");
		this.addSound(17, "roar_3.ogg");
		this.addSound(18, "roar_4.ogg");
		this.addSound(19, "roar_3.ogg");
		this.addSound(20, "roar_6.ogg");
		this.addSound(21, "roar_7.ogg");
	}

	@Override
	protected void loadFonts() {
		// Each font's second argument equals the id of a texture that GameTextures registers with
		// tile counts 16 and 1: 258 = 10 + 248 for score_font_jewels.tex, and likewise 302, 259
		// and 305. Each character string here also holds 16 characters.
		FontInfo jewelsFont = new FontInfo(0, 258,
				"0123456789.,x+*%", -0.075F);
		// The comma gets its own CharInfo on every font, with the same two values each time.
		jewelsFont.charInfos.add(new CharInfo(',', 0.3F, 0.131F));
		addFont(jewelsFont);

		FontInfo hotFont = new FontInfo(1, 302, "0123456789.,x+-m",
				-0.075F);
		hotFont.charInfos.add(new CharInfo(',', 0.3F, 0.131F));
		addFont(hotFont);

		FontInfo darkFont = new FontInfo(2, 259, "0123456789.,x+*=",
				-0.075F);
		darkFont.charInfos.add(new CharInfo(',', 0.3F, 0.131F));
		addFont(darkFont);

		FontInfo loadingFont = new FontInfo(3, 305,
				"0123456789.,x+-%", -0.075F);
		loadingFont.charInfos.add(new CharInfo(',', 0.3F, 0.131F));
		addFont(loadingFont);
	}

	public final BitmapFont getJewelsFont() {
		return getFont(0);
	}

	public final BitmapFont getHotFont() {
		return getFont(1);
	}

	public final BitmapFont getDarkFont() {
		return getFont(2);
	}
}
