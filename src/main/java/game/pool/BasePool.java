package game.pool;

import java.util.ArrayList;

/**
 * Hands out items and takes them back for reuse. The first obtain fills the pool with its initial
 * number of items, so a subclass may make items from fields it sets after the super call.
 */
public abstract class BasePool<T> {

	private final ArrayList<T> availableItems = new ArrayList<T>();
	private int initialSize;

	public BasePool() {
		this(0);
	}

	public BasePool(final int initialSize) {
		this.initialSize = initialSize;
	}

	protected abstract Object onAllocatePoolItem();

	@SuppressWarnings("unchecked")
	private T allocatePoolItem() {
		final T item = (T) onAllocatePoolItem();
		if (item instanceof PoolItem)
			((PoolItem) item).pool = this;
		return item;
	}

	public synchronized T obtainPoolItem() {
		for (; initialSize > 0; initialSize--)
			availableItems.add(allocatePoolItem());
		final int count = availableItems.size();
		final T item = count > 0 ? availableItems.remove(count - 1) : allocatePoolItem();
		if (item instanceof PoolItem) {
			((PoolItem) item).available = false;
			((PoolItem) item).onObtained();
		}
		return item;
	}

	public synchronized void recyclePoolItem(final T item) {
		if (item == null) throw new IllegalArgumentException("Cannot recycle null item!");
		onRecycle(item);
		availableItems.add(item);
	}

	protected void onRecycle(final T item) {
		if (item instanceof PoolItem) {
			((PoolItem) item).available = true;
			((PoolItem) item).onRecycled();
		}
	}

	public boolean ownsPoolItem(final Object item) {
		return item instanceof PoolItem && ((PoolItem) item).belongsTo(this);
	}

	@SuppressWarnings("unchecked")
	void recycle(final PoolItem item) {
		recyclePoolItem((T) item);
	}

}
