package unnamed;

/**
 * Base for matchers that combine several matchers.
 */
public abstract class PredicateBase<T> extends AbstractSerializer<T> {

	private final Iterable<ItemMatcher<? super T>> predicates;

	public PredicateBase(Iterable<ItemMatcher<? super T>> predicates) {
		this.predicates = predicates;
	}

	public final boolean matches(Object target) {
		return apply(target);
	}

	public abstract boolean apply(Object target);

	/**
	 * @return true when every matcher gives the expected answer for the target
	 */
	protected boolean test(Object target, boolean expected) {
		// Stops at the first matcher that answers otherwise; with no matchers the result is true.
		for (ItemMatcher<? super T> predicate : predicates) {
			if (predicate.matches(target) != expected) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Describes the matchers one after the other, with the separator between them.
	 */
	public void describe(Description description, String separator) {
		// The separator goes only between descriptions, never before the first or after the last.
		boolean first = true;
		for (ItemMatcher<? super T> predicate : predicates) {
			if (!first) {
				description.appendText(separator);
			}
			description.appendDescriptionOf(predicate);
			first = false;
		}
	}
}
