/*
 * A pool item that is also a Runnable, so RunnablePool can run it after it is recycled.
 */
package game.pool;

public abstract class RunnablePoolItem extends PoolItem implements Runnable {

}
