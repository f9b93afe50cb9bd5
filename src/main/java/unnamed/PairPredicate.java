package unnamed;

/**
 * A predicate over an index and a pair of values.
 */
public interface PairPredicate
{
	boolean matches(int index, DoubleArrayPair a, DoubleArrayPair b);

	default boolean converged(int index, DoubleArrayPair a, DoubleArrayPair b) {
		return matches(index, a, b);
	}
}
