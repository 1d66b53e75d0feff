/*
 * End-to-end Robolectric tests that drive the whole game through GameRun. Each test starts the
 * activity, taps, drags and presses back on the game surface, and moves the clock on. It then
 * checks which textured sprites the next frame draws. Level progress is seeded by writing the
 * levels SharedPreferences before start: each key is a level number and each value a
 * comma-separated record whose first two fields are read as stars and score. Ads, started intents
 * and dialogs are checked through Robolectric shadows and the activity's views.
 */
package com.valberia.devilhunter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import ads.GameSounds;
import app.scene.LevelPlayScene;
import engine.FrameRecorder;

/**
 * What the game does, each played from the start as a player plays it.
 */
@RunWith(RobolectricTestRunner.class)
public class GameAppTest {

	@Test
	public void startShowsTheSplashThenTheLevelMapWithItsControls() {
		final GameRun run = GameRun.starting();
		// Before any idle time only the splash background is drawn; the play button appears after
		// 1500 ms.
		assertEquals(1, run.drawn("bg_menu").size());
		assertEquals(0, run.drawn("button_play").size());
		run.idle(1500);
		for (String control : new String[] { "bg_menu", "game_icon_bg", "button_sound_icon", "button_music_icon", "button_rate",
				"button_share_icon", "button_more" })
			assertEquals(control, 1, run.drawn(control).size());
	}

	@Test
	public void soundAndMusicTogglesAreKeptAcrossARestart() {
		GameRun run = GameRun.start();
		run.tap(run.drawn("button_sound_icon").get(0));
		run.tap(run.drawn("button_music_icon").get(0));
		run.idle(500);
		assertFalse(GameSounds.INSTANCE.isSoundOn());
		assertFalse(GameSounds.INSTANCE.isMusicOn());
		// After toggling off, the sound icon's sprite shows tile 1.
		assertEquals(1, GameRun.tile(run.drawn("button_sound_icon").get(0)));

		// GameRun's constructor switches sound and music back on before the new activity starts.
		// Both can read off here only if the game restores them from its saved settings.
		run = run.restart();
		assertFalse(GameSounds.INSTANCE.isSoundOn());
		assertFalse(GameSounds.INSTANCE.isMusicOn());
		assertEquals(1, GameRun.tile(run.drawn("button_sound_icon").get(0)));
		assertEquals(1, GameRun.tile(run.drawn("button_music_icon").get(0)));
	}

	@Test
	public void levelSelectShowsLockedAndUnlockedCellsAndTurnsPages() {
		// Level 1's two-star record unlocks level 2. Cells 0 and 1 show tile 0, and cell 2 shows
		// tile 1, the locked look.
		RuntimeEnvironment.getApplication().getSharedPreferences("levels", 0).edit().putString("1", "2,50,0").commit();
		final GameRun run = GameRun.start();
		run.tap(run.drawn("button_play").get(0));
		run.idle(1000);
		assertEquals(16, run.drawn("level_nail_bg").size());
		assertEquals(0, GameRun.tile(run.drawn("level_nail_bg").get(0)));
		assertEquals(0, GameRun.tile(run.drawn("level_nail_bg").get(1)));
		assertEquals(1, GameRun.tile(run.drawn("level_nail_bg").get(2)));
		// Level 1's record has two stars of three; locked cells show none.
		assertEquals(0, GameRun.tile(run.drawn("stars_small").get(1)));
		assertEquals(1, GameRun.tile(run.drawn("stars_small").get(2)));

		// A leftward drag of 400 px in 10 steps turns the page; cell 15 then settles at an x of
		// about 53, within 1.
		run.drag(600, 250, 200, 250, 10);
		run.idle(1000);
		assertEquals(53, run.drawn("level_nail_bg").get(15).x, 1);
		// The locked cell of level 16 starts nothing.
		run.tap(run.drawn("level_nail_bg").get(15));
		run.idle(2000);
		// Passes if no level scene has been created or the existing one is inactive.
		assertTrue(LevelPlayScene.instance == null || !LevelPlayScene.instance.isActive());
	}

	@Test
	public void cuttingTheChainDropsTheDevilOnTheSwordsAndWinsTheLevel() {
		RuntimeEnvironment.getApplication().getSharedPreferences("levels", 0).edit().putString("1", "3,90,0").commit();
		final GameRun run = GameRun.start();
		run.playLevel(1);
		assertEquals(1, run.drawn("devil_1").size());
		// The fifth drawn chain link is cut by a horizontal drag that starts 40 px to its left and
		// ends 40 px to its right, in 6 steps.
		final FrameRecorder.Drawn link = run.drawn("map_item_chain_1").get(4);
		run.drag(link.x - 40, link.y, link.x + 40, link.y, 6);
		run.idle(4000);
		assertEquals(0, run.drawn("devil_1").size());
		assertEquals(1, run.drawn("button_continue").size());
	}

	@Test
	public void wonLevelSavesItsRecordUnlocksTheNextAndContinuesToIt() {
		final GameRun run = GameRun.start();
		run.playLevel(0);
		run.tap(run.drawn("map_trigger_fragilestone_1").get(0));
		run.idle(5000);
		final String record = run.app.getSharedPreferences("levels", 0).getString("1", "");
		// The saved record must be 3 stars, a score from 90 to 99 and a trailing 0. Its score
		// field is then compared with the text of both drawn score labels.
		assertTrue(record.matches("3,9\\d,0"));
		final String score = record.split(",")[1];
		final FrameRecorder.Drawn best = run.drawn("text_best_score_count").get(0), scored = run.drawn("text_score_count").get(0);
		// A label is found by its class name and by its top lying within the sprite's vertical
		// span.
		assertEquals(score, run.text("TextLabel", best.y, best.y + best.height));
		assertEquals(score, run.text("TextLabel", scored.y, scored.y + scored.height));

		// More games opens over the overlay and closes back to it, with the level under it still.
		run.tap(run.drawn("button_more_games").get(0));
		assertEquals(1, run.drawn("more_games_nail").size());
		assertEquals(1, run.drawn("button_continue").size());
		run.back();
		run.idle(3000);
		assertEquals(0, run.drawn("more_games_nail").size());
		// After the panel closes, the overlay's ScoreLabel in the top 480 px still shows the saved
		// score.
		assertEquals(score, run.text("ScoreLabel", 0, 480));

		run.tap(run.drawn("button_continue").get(0));
		run.idle(1000);
		assertEquals(0, run.drawn("button_continue").size());
		assertEquals(1, run.drawn("prompt_cut").size());

		run.back();
		run.tap(run.drawn("button_quit").get(0));
		run.idle(500);
		// Back at the level select, level 2's cell now shows tile 0, the unlocked look.
		assertEquals(0, GameRun.tile(run.drawn("level_nail_bg").get(1)));
		assertEquals(0, GameRun.tile(run.drawn("stars_small").get(2)));
	}

	@Test
	public void backPausesThePlayResumeHidesTheOverlayAndQuitLeavesTheLevel() {
		final GameRun run = GameRun.start();
		run.playLevel(0);
		run.back();
		assertEquals(1, run.drawn("text_level_paused").size());
		run.tap(run.drawn("button_resume").get(0));
		run.idle(500);
		assertEquals(0, run.drawn("text_level_paused").size());

		run.back();
		run.tap(run.drawn("button_quit").get(0));
		run.idle(500);
		assertEquals(16, run.drawn("level_nail_bg").size());
	}

	@Test
	public void adsShowABottomBannerOnTheMapAndATopBannerAndAnInterstitialAfterAWin() {
		final GameRun run = GameRun.start();
		final ViewGroup bottom = run.app.findViewById(R.id.ad_layout_bottom);
		final ViewGroup top = run.app.findViewById(R.id.ad_layout_top);
		// On the map a banner fills the bottom ad container.
		assertTrue(bottom.getChildAt(0) instanceof AdView);

		run.playLevel(0);
		run.tap(run.drawn("map_trigger_fragilestone_1").get(0));
		run.idle(4000);
		assertTrue(top.getChildAt(0) instanceof AdView);
		// After a win the banner is in the top container and the bottom one is empty. The dialog
		// that opens is closed again 4000 ms later.
		assertEquals(0, bottom.getChildCount());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		run.idle(4000);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void rateShareAndMoreGamesOpenTheMarketPageTheShareSheetAndTheExtraPanel() {
		final GameRun run = GameRun.start();
		run.tap(run.drawn("button_rate").get(0));
		Intent started = shadowOf(run.app).getNextStartedActivity();
		// The rate button starts a market intent for the app's package id.
		assertEquals("market://details?id=com.valberia.devilhunter", String.valueOf(started.getData()));

		run.tap(run.drawn("button_share_icon").get(0));
		started = shadowOf(run.app).getNextStartedActivity();
		// Share goes through a chooser, so the started intent carries the ACTION_SEND intent in
		// its EXTRA_INTENT extra.
		final Intent shared = started.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, shared.getAction());
		assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=com.valberia.devilhunter"));

		run.tap(run.drawn("button_more").get(0));
		assertEquals(1, run.drawn("more_games_nail").size());
		run.back();
		assertEquals(0, run.drawn("more_games_nail").size());
	}

	@Test
	public void aReportedFailureShowsTheErrorDialogWhoseButtonExits() {
		final GameRun run = GameRun.start();
		run.app.reportFailure(new IllegalStateException("broken"));
		run.idle(100);
		final AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertNotNull(dialog);
		// The error dialog's title is the on_error_text string, and its positive button finishes
		// the activity.
		assertEquals(run.app.getString(R.string.on_error_text), shadowOf(dialog).getTitle());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		run.idle(100);
		assertTrue(run.app.isFinishing());
	}
}
