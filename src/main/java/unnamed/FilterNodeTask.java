package unnamed;

/**
 * A task applied to each formula entry of the evaluation cache.
 */
public interface FilterNodeTask {

	/**
	 * Applied to one formula entry of the cache.
	 */
	void apply(CompositeFilter entry);
}
