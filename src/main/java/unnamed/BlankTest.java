package unnamed;

/**
 * Tells whether the value is blank.
 */
public final class BlankTest extends Operation2 {

	@Override
	public boolean apply(FileEntry value) {
		// Compares references: only the NodeTypes.BLANK instance itself matches, not an equal
		// object.
		return value == NodeTypes.BLANK;
	}
}
