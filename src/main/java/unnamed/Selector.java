package unnamed;

/**
 * Chooses two members of a population to mate.
 */
public interface Selector {

	/**
	 * The chosen pair of members comes back together as one Offspring.
	 */
	Offspring select(LinkedSequence population);
}
