package unnamed;

/**
 * Tells whether the value is a truth value.
 */
public final class NegateCombiner extends Operation2 {

	@Override
	public boolean apply(FileEntry value) {
		return value instanceof BoolValue;
	}
}
