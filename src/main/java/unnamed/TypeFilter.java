package unnamed;

/**
 * Filter that accepts only {@link TypedItem} instances.
 */

public final class TypeFilter extends Operation2 {
	@Override
	public boolean apply(final Item object){
		return object instanceof TypedItem;
	}
}
