package unnamed;

/**
 * Finds functions by name.
 */
public interface Registry {

	/**
	 * @return the function of that name, or null if none is registered
	 */
	Provider lookup(String name);
}
