/*
 * Base for pooled objects. It records its owning BasePool and an available flag; these are
 * package-private for the pool classes. recycle hands the item to its owner and throws once the
 * owner is null.
 */
package game.pool;

public abstract class PoolItem {

	BasePool pool;
	
	boolean available = true;
	
	public boolean belongsTo(BasePool pool) {
		return (pool == this.pool);
	}
	
	public boolean isAvailable() {
		return available;
	}
	
	protected void onObtained() {
		
	}
	
	public void recycle() { 
		if (pool == null) throw new IllegalStateException("Item already recycled!");
		pool.recycle(this);
	}
	
	protected void onRecycled() {
		
	}

}
