package unnamed;

/**
 * Tells whether the value is anything but a text.
 */
public final class IdentityCombiner extends Operation2 {

	@Override
	public boolean apply(FileEntry value) {
		// Null is not a StringValue, so null gives true.
		return !(value instanceof StringValue);
	}
}
