/*
 * Holds a short code with three bytes, giving the bytes back as unsigned shorts and as a
 * colon-separated hex label.
 */
package unnamed;

public final class ByteTriplet extends CodeSpec {
	private short id;
	private byte first;
	private byte second;
	private byte third;

	/**
	 * Only x[0], x[1] and x[2] are read; a shorter array throws ArrayIndexOutOfBoundsException.
	 */
	public ByteTriplet(short id, byte[] x) {
		this(id, x[0], x[1], x[2]);
	}

	private ByteTriplet(short id, byte first, byte second, byte third) {
		this.id = id;
		this.first = first;
		this.second = second;
		this.third = third;
	}

	@Override
	public short getCode() {
		return id;
	}
 
	@Override
	public short[] getValues() {
		// Masking with 0xFF turns a negative byte such as -1 into 255 instead of -1.
		return new short[] { (short) (first & 0xFF), (short) (second & 0xFF),
				(short) (third & 0xFF) };
	}

	@Override
	public String getLabel() {
		StringBuffer value = new StringBuffer();
		value.append(toHex(first));
		value.append(':');
		value.append(toHex(second));
		value.append(':');
		value.append(toHex(third));
		return value.toString();
	}

	private String toHex(byte value) {
		String hexString;
		if (value == 0) 
		{
			hexString = "0";
		} 
		else 
		{
			// The byte goes into both the low and the high half, so 0x05 gives 0x0505, hex "505",
			// padded below to "0505"; a zero byte skips this and yields "0".
			hexString = Integer.toHexString(value & 0xFF | (value & 0xFF) << 8 );
			hexString = hexString.toUpperCase();

			while (hexString.length() < 4) {
				hexString = "0" + hexString;
			}
		}
		return hexString;
	}
}
