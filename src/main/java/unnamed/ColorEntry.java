package unnamed;

/**
 * One colour of a palette record: red, green and blue, stored in four bytes with an unused fourth.
 */
public final class ColorEntry {
	private final byte red;
	private final byte green;
	private final byte blue;

	public ColorEntry(int red, int green, int blue) {
		// The casts keep the low 8 bits. For example, 200 is stored as byte −56 and read back as
		// 200 through & 0xFF.
		this.red = (byte) red;
		this.green = (byte) green;
		this.blue = (byte) blue;
	}

	public ColorEntry(DataInput in) {
		red = in.readByte();
		green = in.readByte();
		blue = in.readByte();
		// the fourth byte is unused
		in.readByte();
	}

	public byte[] getRgb() {
		return new byte[] { red, green, blue };
	}

	public void serialize(DataWriter out) {
		out.writeByte(red);
		out.writeByte(green);
		out.writeByte(blue);
		// The fourth byte is written as 0, keeping each entry four bytes long.
		out.writeByte(0);
	}

	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append(ValueStrings.decode("")).append(red & 0xFF).append('\n');
		buffer.append(ValueStrings.decode("")).append(green & 0xFF).append('\n');
		buffer.append(ValueStrings.decode("")).append(blue & 0xFF).append('\n');
		return buffer.toString();
	}
}
