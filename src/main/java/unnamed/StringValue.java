/*
 * Holds one fixed text that each getter returns as given; EMPTY is a shared instance for the empty
 * text.
 */
package unnamed;

/**
 * A constant text value.
 */
public final class StringValue implements Labeled2 {

	public static final StringValue EMPTY = new StringValue("");

	private final String value;

	public StringValue(String value) {
		this.value = value;
	}

	public String getString() {
		return value;
	}

	public String getValue() {
		return value;
	}

	public String getLabel() {
		return value;
	}

	@Override
	public String toString() {
		// A value abc prints as unnamed.StringValue[abc], and a null value prints as null.
		StringBuilder sb = new StringBuilder(64);
		sb.append(getClass().getName()).append('[');
		sb.append(value);
		sb.append(']');
		return sb.toString();
	}
}
