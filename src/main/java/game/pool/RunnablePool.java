/*
 * ObjectPool whose items are runnables: each recycled item runs on the next pool update, and
 * subclasses create items through createRunnable.
 */
package game.pool;

public abstract class RunnablePool extends ObjectPool {

	@Override
	protected void updateItem(PoolItem item) {
		runItem((RunnablePoolItem)item);
	}
	
	protected void runItem(RunnablePoolItem item) {
		item.run();
	}
	
	protected abstract RunnablePoolItem createRunnable();

	@Override
	protected PoolItem createItem() {
		return createRunnable();
	}

}
