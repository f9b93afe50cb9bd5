package unnamed;

/**
 * Creates a new instance on each call.
 */
public interface InstanceFactory {
	/**
	 * Each call must return a fresh object that the caller may keep or change.
	 */
	Object get();
}
