/*
 * Tests RunnablePool using items that count their runs. A recycled item runs once on the next
 * update and is then handed out again. reset drops queued items without running them but still
 * returns them to the pool. An item from another pool, or null, is refused with
 * IllegalArgumentException.
 */
package game.pool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class RunnablePoolTest {

	static class CountingItem extends RunnablePoolItem {
		int runs;

		@Override
		public void run() {
			runs++;
		}
	}

	static class CountingPool extends RunnablePool {
		@Override
		protected RunnablePoolItem createRunnable() {
			return new CountingItem();
		}
	}

	@Test
	public void recycledItemsRunOnceOnTheNextUpdateAndAreHandedOutAgain() {
		CountingPool pool = new CountingPool();
		CountingItem first = (CountingItem) pool.obtainItem();
		CountingItem second = (CountingItem) pool.obtainItem();
		assertTrue(first != second);

		pool.recycleItem(first);
		assertEquals(0, first.runs);
		pool.onUpdate(0.1f);
		assertEquals(1, first.runs);
		assertEquals(0, second.runs);
		pool.onUpdate(0.1f);
		// A second update does not run the item again; one recycle gives one run.
		assertEquals(1, first.runs);

		// The pool hands back the recycled item instead of creating a new one.
		assertSame(first, pool.obtainItem());
	}

	@Test
	public void resetReturnsQueuedItemsWithoutRunningThem() {
		CountingPool pool = new CountingPool();
		CountingItem item = (CountingItem) pool.obtainItem();
		pool.recycleItem(item);
		pool.reset();
		pool.onUpdate(0.1f);
		assertEquals(0, item.runs);
		assertSame(item, pool.obtainItem());
	}

	@Test
	public void foreignAndNullItemsAreRefused() {
		CountingPool pool = new CountingPool();
		PoolItem foreign = new CountingPool().obtainItem();
		try {
			pool.recycleItem(foreign);
			fail();
		} catch (IllegalArgumentException expected) {
		}
		try {
			pool.recycleItem(null);
			fail();
		} catch (IllegalArgumentException expected) {
		}
	}
}
