/*
 * Abstraction for checking the main thread and posting or cancelling runnables.
 */
package unnamed;

public abstract class ThreadDispatcher {

	public abstract boolean isMainThread();

	public abstract void post(Runnable runnable);

	public abstract void removeCallbacks(Runnable runnable);

}
