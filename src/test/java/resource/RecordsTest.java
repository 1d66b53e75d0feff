/*
 * Tests record saving through ResourceManager and level unlocking through LevelList, both of which
 * read the levels SharedPreferences.
 */
package resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valberia.devilhunter.GameRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.levels.LevelList;
import save.LevelProgress;

/**
 * Saved level records: a new or better one is kept across runs, a worse one is not, and the
 * records unlock the levels up to the one after the highest.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

	@Test
	public void onlyNewOrBetterRecordsAreKeptAndTheyOutliveTheManager() {
		final ResourceManager records = new ResourceManager(RuntimeEnvironment.getApplication());
		// In these LevelProgress values the second field is read as stars and the third as score.
		// Fewer stars with a higher score is refused, an equal record is refused, and a higher
		// score with equal stars is kept.
		assertTrue(records.saveRecord(new LevelProgress(2, 2, 60, 0)));
		assertFalse(records.saveRecord(new LevelProgress(2, 1, 90, 0)));
		assertFalse(records.saveRecord(new LevelProgress(2, 2, 60, 0)));
		assertTrue(records.saveRecord(new LevelProgress(2, 2, 70, 0)));
		assertTrue(records.saveRecord(new LevelProgress(1, 3, 95, 0)));

		final ResourceManager reread = new ResourceManager(RuntimeEnvironment.getApplication());
		// A new manager reads back two records, level 1's first and then level 2's with score 70,
		// so records persist and come back ordered by index.
		assertEquals(2, reread.getRecords().size());
		assertEquals(1, reread.getRecords().get(0).index);
		assertEquals(70, reread.getRecords().get(1).score);
	}

	@Test
	public void recordsUnlockUpToTheLevelAfterTheHighestAndGiveTheirStars() {
		RuntimeEnvironment.getApplication().getSharedPreferences("levels", 0).edit().putString("3", "1,20,0")
				.putString("40", "3,99,0").commit();
		final GameRun run = GameRun.start();
		final LevelList levels = new LevelList();
		levels.load(run.app, "levels/levels.xml");
		levels.updateUnlocks();
		assertTrue(levels.getLevel(0).isUnlocked());
		// Key 3 is read as index 2, which has 1 star. Index 3, the level after it, is unlocked,
		// and index 4 is not.
		assertTrue(levels.getLevel(3).isUnlocked());
		assertFalse(levels.getLevel(4).isUnlocked());
		assertEquals(1, levels.getLevel(2).getStars());
		assertEquals(0, levels.getLevel(1).getStars());
	}
}
