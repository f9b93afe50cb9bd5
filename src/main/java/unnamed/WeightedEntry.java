package unnamed;

/**
 * An item of a {@link WeightedList} with its weight.
 */
public class WeightedEntry<T> {

	public final T item;
	public final int weight;

	/**
	 * Both fields are final, so an entry never changes after construction.
	 */
	public WeightedEntry(T item, int weight) {
		this.item = item;
		this.weight = weight;
	}
}
