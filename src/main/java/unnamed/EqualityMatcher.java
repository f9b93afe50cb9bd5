/*
 * Turns strings into keys with the subclass's keyOf and treats two strings as equal when their
 * keys are equal. Non-string input to toKey throws EncodeException.
 */
package unnamed;

public abstract class EqualityMatcher implements KeyEncoder {

	@Override
	public Object toKey(final Object obj) throws EncodeException {
		if (!(obj instanceof String)) {
			throw new EncodeException(Element.decode(""));
		}
		return keyOf((String) obj);
	}

	public boolean equalKeys(final String a, final String b) throws EncodeException {
		return keyOf(a).equals(keyOf(b));
	}

	public abstract String keyOf(String value) throws EncodeException;
}
