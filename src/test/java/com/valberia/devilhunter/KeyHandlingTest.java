/*
 * Tests the back key's order through GameRun: each press must close the topmost screen, and the
 * activity finishes only when back is pressed on the bare level map.
 */
package com.valberia.devilhunter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The back key goes to the topmost screen first: a panel, an overlay or the level select close
 * before the game does.
 */
@RunWith(RobolectricTestRunner.class)
public class KeyHandlingTest {

	@Test
	public void backClosesTheExtraPanelThenTheLevelSelectAndOnlyThenTheGame() {
		final GameRun run = GameRun.start();
		run.tap(run.drawn("button_more").get(0));
		run.back();
		assertFalse(run.app.isFinishing());
		assertEquals(0, run.drawn("more_games_nail").size());

		run.tap(run.drawn("button_play").get(0));
		run.idle(500);
		run.back();
		assertFalse(run.app.isFinishing());
		// Back from the level select returns to the map, where the play button is drawn again.
		assertEquals(1, run.drawn("button_play").size());

		run.back();
		assertTrue(run.app.isFinishing());
	}

	@Test
	public void backDuringPlayTogglesThePauseOverlayAndTheResultOverlayLeavesTheLevel() {
		final GameRun run = GameRun.start();
		run.playLevel(0);
		run.back();
		assertEquals(1, run.drawn("text_level_paused").size());
		run.back();
		assertEquals(0, run.drawn("text_level_paused").size());

		run.tap(run.drawn("map_trigger_fragilestone_1").get(0));
		run.idle(5000);
		// Back on the win overlay leaves the level for the select screen with all 16 cells drawn,
		// instead of only hiding the overlay.
		run.back();
		assertEquals(0, run.drawn("button_continue").size());
		assertEquals(16, run.drawn("level_nail_bg").size());
	}
}
