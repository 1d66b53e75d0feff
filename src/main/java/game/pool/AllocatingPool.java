/*
 * Allocator behind ObjectPool: whenever the base pool needs a new item, it asks the owning
 * ObjectPool's createItem.
 */
package game.pool;

class AllocatingPool extends BasePool {
	
	final ObjectPool pool;

	AllocatingPool(final ObjectPool pool) {
		super();
		this.pool = pool;
	}

	protected PoolItem allocatePoolItem() {
		return pool.createItem();
	}

	@Override
	protected Object onAllocatePoolItem() {
		return allocatePoolItem();
	}
	
}
