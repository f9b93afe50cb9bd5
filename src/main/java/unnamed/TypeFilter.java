package unnamed;

/**
 * Filter that accepts only {@link ConstantExpression} instances.
 */

public final class TypeFilter extends Operation2 {
	@Override
	public boolean apply(final FileEntry object){
		return object instanceof ConstantExpression;
	}
}
