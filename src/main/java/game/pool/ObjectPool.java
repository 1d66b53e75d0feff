/*
 * Pool of PoolItems in which returning an item is deferred. recycleItem only queues the item while
 * holding a lock. The next onUpdate passes each queued item to updateItem and then returns it to
 * an AllocatingPool. obtainItem draws items from that allocator, which builds new ones through
 * createItem.
 */
package game.pool;

import update.Updatable;

import java.util.ArrayList;

public abstract class ObjectPool implements Updatable {

	private final ArrayList freeItems = new ArrayList();
	private final BasePool allocator;
	
	public ObjectPool() {
		allocator = new AllocatingPool(this); 
	}
	
	protected abstract void updateItem(PoolItem item);
	
	// Queues the item; it is handed to updateItem and returned to the allocator on the next update.
	public void recycleItem(PoolItem item) {
		synchronized (freeItems) {
			if (item == null) throw new IllegalArgumentException("PoolItem already recycled!");
			// Uses ownsPoolItem to reject items that another pool handed out.
			if (!allocator.ownsPoolItem(item)) throw new IllegalArgumentException("PoolItem from another pool!");
			freeItems.add(item);
		}
	}
	
	protected abstract PoolItem createItem();
	
	public PoolItem obtainItem() {
		return (PoolItem)allocator.obtainPoolItem();
	}
	
	@Override
	public void onUpdate(float pSecondsElapsed) {
		synchronized (freeItems) {
			// The count is read once. Items that updateItem queues again on this thread fall past
			// it and are removed by clear() without being processed.
			int totalItems = freeItems.size();
			if (totalItems <= 0) return;
			
			BasePool allocator = this.allocator;
			for (int i = 0; i < totalItems; i++) {
				PoolItem item = (PoolItem)freeItems.get(i);
				updateItem(item);
				allocator.recyclePoolItem(item);
			}
			freeItems.clear();
		}
	}

	// Returns all queued items to the allocator without updating them.
	@Override
	public void reset() {
		synchronized (freeItems) {
			final int total = freeItems.size();
			final BasePool allocator = this.allocator;
			// Unlike onUpdate, the queue is emptied from the end back to the start.
			for (int i = total - 1; i >= 0; --i) allocator.recyclePoolItem((PoolItem)freeItems.get(i));
			freeItems.clear();
		}
	}

	
	
}
