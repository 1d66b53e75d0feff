/*
 * Singleton texture list for a 1024 by 1024 TextureLibrary that maps numeric ids to texture files.
 * loadTextures registers whole and tiled images. loadSubTextures then cuts the particle sheet
 * registered under 249 into 16 pieces with ids of their own. Most UI ids are written as 10 plus a
 * base number, while map items, devils and effects use fixed numeric ranges.
 */
package ads;

import texture.TextureLibrary;

public class GameTextures extends TextureLibrary {
	/**
	 * The two constructor arguments are passed unchanged to TextureLibrary as width and height.
	 */
	public final static GameTextures INSTANCE = new GameTextures(1024, 1024);

	protected GameTextures(int width, int height) {
		super(width, height);
	}

	@Override
	protected void loadTextures() {
		this.addTexture(1, "bg_menu.tex");
		// UI textures use 10 plus a base number, so button_replay.tex is stored under 292 and
		// particle_sparks.tex under 249.
		this.addTexture(10 + 282, "button_replay.tex");
		this.addTexture(10 + 283, "button_menu.tex");
		this.addTexture(10 + 268, "level_list_bg.tex");
		this.addTexture(10 + 251, "text_score.tex");
		this.addTexture(10 + 262, "coin_cost.tex");
		this.addTexture(10 + 266, "text_best_score.tex");
		this.addTexture(10 + 273, "text_no_more_coins.tex");
		this.addTexture(3, "button_play.tex");
		this.addTexture(10 + 271, "text_select_level.tex");
		this.addTexture(10 + 269, "level_fade_top.tex");
		this.addTexture(10 + 270, "level_fade_bottom.tex");
		this.addTexture(10 + 284, "text_level.tex");
		this.addTexture(10 + 298, "game_icon_bg.tex");
		this.addTexture(10 + 301, "button_close.tex");
		this.addTexture(10 + 310, "text_coin_rank.tex");
		this.addTexture(10 + 311, "text_level_rank.tex");
		this.addTexture(10 + 312, "text_dlg_rank_no.tex");
		this.addTexture(10 + 272, "button_mainmenu.tex");
		this.addTexture(10 + 274, "button_rate.tex");
		this.addTexture(10 + 275, "button_more.tex");
		this.addTexture(10 + 279, "button_resume.tex");
		this.addTexture(10 + 280, "button_restart.tex");
		this.addTexture(10 + 281, "button_quit.tex");
		this.addTexture(10 + 287, "text_best_score_count.tex");
		this.addTexture(10 + 288, "text_score_count.tex");
		this.addTexture(10 + 289, "text_time_left.tex");
		this.addTexture(10 + 290, "text_time_bonus.tex");
		this.addTexture(10 + 291, "text_total_score.tex");
		this.addTexture(10 + 294, "button_share_icon.tex");
		this.addTexture(10 + 296, "button_leaderboard.tex");
		this.addTexture(10 + 297, "text_level_paused.tex");
		this.addTexture(10 + 313, "more_games_nail.tex");
		this.addTexture(10 + 314, "text_game_list.tex");
		this.addTexture(10 + 239, "particle_sparks.tex");
		this.addTexture(10 + 326, "game_suggestion_bg.tex");
		this.addTexture(10 + 327, "game_suggestion_bt_free_download.tex");
		this.addTexture(10 + 328, "game_suggestion_bt_close.tex");
		this.addTexture(10 + 329, "game_rate_bg.tex");
		this.addTexture(10 + 330, "game_rate_bt_rate.tex");
		this.addTexture(10 + 331, "game_rate_bt_not_now.tex");
		this.addTexture(10 + 348, "button_continue.tex");
		this.addTexture(10 + 349, "button_close_dialog.tex");
		this.addTexture(10 + 350, "button_more_games.tex");
		this.addTexture(10 + 351, "level_loading_left.tex");
		this.addTexture(10 + 352, "level_loading_right.tex");
		this.addTexture(10 + 353, "text_level_loading.tex");
		this.addTexture(10 + 354, "text_level_loading_levelno.tex");
		this.addTexture(10 + 355, "level_array_left.tex");
		this.addTexture(10 + 356, "level_array_right.tex");
		this.addTexture(10 + 357, "prompt_click.tex");
		this.addTexture(10 + 358, "prompt_cut.tex");
		// Tiled textures pass two tile counts. The four font sheets use 16 and 1, and the FontInfo
		// strings in GameSounds that refer to ids 258, 259, 302 and 305 each hold 16 characters.
		this.addTiledTexture(10 + 267, "level_nail_bg.tex", 2, 1);
		this.addTiledTexture(10 + 248, "score_font_jewels.tex", 16, 1);
		this.addTiledTexture(10 + 249, "score_font_dark.tex", 16, 1);
		this.addTiledTexture(10 + 256, "effect_clock_base.tex", 3, 1);
		this.addTiledTexture(10 + 261, "coin.tex", 8, 1);
		this.addTiledTexture(10 + 264, "stars_big.tex", 2, 1);
		this.addTiledTexture(10 + 265, "stars_small.tex", 2, 1);
		this.addTiledTexture(10 + 292, "score_font_hot.tex", 16, 1);
		this.addTiledTexture(10 + 295, "font_loading_score.tex", 16, 1);
		this.addTiledTexture(10 + 293, "button_sound_icon.tex", 1, 2);
		this.addTiledTexture(10 + 315, "more_game_status.tex", 1, 3);
		this.addTiledTexture(10 + 316, "button_music_icon.tex", 1, 2);

		// Each loop maps index i to a block that starts at a fixed base, with file number i + 1.
		// Stones take 10 to 42 (i = 0 gives id 10 and map_item_stone_1.tex), swords take 70 to 83
		// and bars take 100 to 123.
		for (int i = 0; i < 33; ++i)
			this.addTexture(10 + i, String.format("map_item_stone_%d.tex", new Object[] { Integer
					.valueOf(i + 1) }));

		for (int i = 0; i < 14; ++i)
			this.addTexture(70 + i, String.format("map_item_sword_%d.tex", new Object[] { Integer
					.valueOf(i + 1) }));

		for (int i = 0; i < 24; ++i)
			this.addTexture(100 + i, String.format("map_item_bar_%d.tex", new Object[] { Integer
					.valueOf(i + 1) }));

		// Bombs take 140 to 143 and gears take 145 to 147, which leaves 144 unassigned and puts
		// the star and the oil can at 148 and 149.
		for (int i = 0; i < 4; ++i)
			this.addTexture(140 + i, String.format("map_item_bomb_%d.tex", new Object[] { Integer
					.valueOf(i + 1) }));

		for (int i = 0; i < 3; ++i)
			this.addTexture(145 + i, String.format("map_item_gear_%d.tex", new Object[] { Integer
					.valueOf(i + 1) }));

		this.addTexture(148, "map_item_star.tex");
		this.addTexture(149, "map_item_oilcan.tex");

		// Fragile stones use 150 and 151, chains use 160 and 161, and pop triggers use 170 to 172.
		for (int i = 0; i < 2; ++i)
			this.addTexture(150 + i, String.format("map_trigger_fragilestone_%d.tex",
					new Object[] { Integer.valueOf(i + 1) }));

		for (int i = 0; i < 2; ++i)
			this.addTexture(160 + i, String.format("map_item_chain_%d.tex", new Object[] { Integer
					.valueOf(i + 1) }));

		for (int i = 0; i < 3; ++i)
			this.addTexture(170 + i, String.format("map_trigger_pop_%d.tex", new Object[] { Integer
					.valueOf(i + 1) }));

		// Seven devil sheets go to ids 200 to 206, each registered with tile counts 12 and 2.
		for (int i = 0; i < 7; ++i)
			this.addTiledTexture(200 + i, String.format("devil_%d.tex", new Object[] { Integer
					.valueOf(i + 1) }), 12, 2);

		// Effect sheets use 369 and scattered ids from 400 to 407, listed out of numeric order.
		this.addTiledTexture(400, "fragile_stone_destroy.tex", 3, 1);
		this.addTiledTexture(401, "bomb_effects.tex", 3, 3);
		this.addTiledTexture(407, "bomb_igniting.tex", 4, 2);
		this.addTiledTexture(405, "npc_destroy.tex", 4, 3);
		this.addTiledTexture(403, "pop_destroy.tex", 2, 2);
		this.addTiledTexture(369, "chain_splash.tex", 1, 7);
	}

	/**
	 * The source is always 249, the particle_sparks.tex sheet registered above. Each new id equals
	 * 230 + 8 × the third argument + the fourth, with the third argument 0 or 1 and the fourth 0
	 * to 7. For example, 239 comes from the arguments 1 and 1, and the last two arguments are 2
	 * and 8 every time. The resulting ids 230 to 245 fall between the devil sheets and the UI ids.
	 */
	@Override
	protected void loadSubTextures() {
		// 把particle_sparks.tex 图片分成8*2的共16张图
		this.addSubTexture(10 + 239, 230, 0, 0, 2, 8);
		this.addSubTexture(10 + 239, 231, 0, 1, 2, 8);
		this.addSubTexture(10 + 239, 232, 0, 2, 2, 8);
		this.addSubTexture(10 + 239, 233, 0, 3, 2, 8);
		this.addSubTexture(10 + 239, 234, 0, 4, 2, 8);
		this.addSubTexture(10 + 239, 235, 0, 5, 2, 8);
		this.addSubTexture(10 + 239, 236, 0, 6, 2, 8);
		this.addSubTexture(10 + 239, 237, 0, 7, 2, 8);
		this.addSubTexture(10 + 239, 238, 1, 0, 2, 8);
		this.addSubTexture(10 + 239, 239, 1, 1, 2, 8);
		this.addSubTexture(10 + 239, 240, 1, 2, 2, 8);
		this.addSubTexture(10 + 239, 241, 1, 3, 2, 8);
		this.addSubTexture(10 + 239, 242, 1, 4, 2, 8);
		this.addSubTexture(10 + 239, 243, 1, 5, 2, 8);
		this.addSubTexture(10 + 239, 244, 1, 6, 2, 8);
		this.addSubTexture(10 + 239, 245, 1, 7, 2, 8);
	}
}
