/*
 * Converts between Long and its decimal text; encode throws NumberFormatException on text that is
 * not a number.
 */
package unnamed;

public final class LongStringConverter extends StringConverter {

	@Override
	public Object decode(Object value) {
		return Long.toString((Long) value);
	}

	@Override
	public Object encode(Object value) {
		return Long.parseLong((String) value);
	}
}
