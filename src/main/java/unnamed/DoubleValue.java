/*
 * Immutable wrapper for one double. It can be built from a number, from parsed text or from a
 * reader, and is written out as a tag byte followed by the double.
 */
package unnamed;

public final class DoubleValue extends TaggedValue {

	public static final byte TAG = 0x1f;
	public static final int TYPE_SIZE = 9;

	private final double value;

	public DoubleValue(double value) {
		this.value = value;
	}

	@Override
	public int getType() {
		return TYPE_SIZE;
	}

	@Override
	public void write(DataWriter writer) {
		writer.writeByte(TAG + headerLength());
		writer.writeDouble(getValue());
	}

	public DoubleValue(String text) {
		// Double.parseDouble accepts surrounding whitespace; text it rejects throws
		// NumberFormatException.
		this(Double.parseDouble(text));
	}

	public DoubleValue(ByteReader2 reader) {
		this(reader.readDouble());
	}

	@Override
	public String toText() {
		return ValueStrings.format(value);
	}

	public double getValue() {
		return value;
	}
}
