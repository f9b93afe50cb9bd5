/*
 * Creates a thread that runs the given task under the given name.
 */
package unnamed;

/**
 * Creates named threads.
 */
public class BaseThreadFactory {
	public Thread newThread(final Runnable r, final String name) {
		return new Thread(r, name);
	}
}
