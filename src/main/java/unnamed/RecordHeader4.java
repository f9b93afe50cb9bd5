/*
 * Record with type code 4116 whose body is four ints (version, tag, count and stride) followed by
 * two words (options and status). The TokenReader constructor reads them and writeTo writes them
 * in the same order. byteSize gives 20, four ints of four bytes plus two words of two bytes.
 */
package unnamed;

public final class RecordHeader4 extends Record3 {
	private static final BitFlag BIT_1 = BitFlagFactory.of(1);
	private int options;
	/**
	 * Has no accessor; the value is only carried from the reader to writeTo, and toString leaves
	 * it out.
	 */
	private int status;
	public static final short TYPE_CODE = 4116;
	private int tag;
	private int count;
	private int stride;
	private int version;

	public void setTag(int value) {
		this.tag = value;
	}

	public void setStride(int stride) {
		this.stride = stride;
	}

	public void setCount(int count) {
		this.count = count;
	}

	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append(LineStrings.unscramble(""));
		buffer.append(CurveBuilder.xorChars("")).append(this.getVersion())
				.append("\n");
		buffer.append(LineStrings.unscramble("")).append(this.getTagValue())
				.append("\n");
		buffer.append(CurveBuilder.xorChars("")).append(this.getCount())
				.append("\n");
		buffer.append(LineStrings.unscramble("")).append(this.getStride())
				.append("\n");
		buffer.append(CurveBuilder.xorChars("")).append(Hex.toHex8Chars(this.options))
				.append("\n");
		buffer.append(LineStrings.unscramble(""));
		return buffer.toString();
	}

	/**
	 * Only the options bit from BitFlagFactory.of(1) has an accessor; the other option bits have
	 * none.
	 */
	public boolean isOption1() {
		return RecordHeader4.BIT_1.isSet(this.options);
	}

	public int getStride() {
		return this.stride;
	}

	public void setOption1(boolean set) {
		this.options = RecordHeader4.BIT_1.with(this.options, set);
	}

	public void setVersion(int value) {
		this.version = value;
	}

	public int getTagValue() {
		return this.tag;
	}

	@Override
	public short typeCode() {
		return 4116;
	}

	public int getVersion() {
		return this.version;
	}

	/**
	 * Each write pairs with the read in the same position of the TokenReader constructor, so
	 * reordering either one puts them out of step.
	 */
	@Override
	public void writeTo(DataWriter writer) {
		writer.writeInt(this.getVersion());
		writer.writeInt(this.getTagValue());
		writer.writeInt(this.getCount());
		writer.writeInt(this.getStride());
		writer.writeWord(this.options);
		writer.writeWord(this.status);
	}

	public RecordHeader4() {
	}

	@Override
	public int byteSize() {
		return 20;
	}

	public int getCount() {
		return this.count;
	}

	public RecordHeader4(TokenReader reader) {
		this.version = reader.readInt();
		this.tag = reader.readInt();
		this.count = reader.readInt();
		this.stride = reader.readInt();
		this.options = reader.readWord();
		this.status = reader.readWord();
	}
}
