/*
 * Holds eight boolean flags packed into one int, using flag objects that BitFlagFactory builds
 * from the values 1, 2, 4 and so on up to 128. Each setter replaces the whole int with the result
 * of its flag's with call, and each getter passes the current int to its flag's isSet. The
 * TokenReader constructor reads the int and writeTo writes it as a single int, so the two must
 * stay in step.
 */
package unnamed;

public final class BitFieldFlags implements Persistable {
	/**
	 * getFlags exposes this raw int, including any bits the reader supplied outside the eight flag
	 * values.
	 */
	private int flags;

	public void writeTo(DataWriter writer) {
		writer.writeInt(this.flags);

	}

	public void setFlag1(boolean value) {
		this.flags = FLAG_1.with(this.flags, value);
	}

	public void setFlag2(boolean value) {
		this.flags = FLAG_2.with(this.flags, value);
	}

	public void setFlag4(boolean value) {
		this.flags = FLAG_4.with(this.flags, value);
	}

	/**
	 * Four bytes, matching the single writeInt in writeTo; getLength returns the same value.
	 */
	public int byteSize() {
		return 4;
	}

	public int getLength() {
		return byteSize();
	}

	public boolean isFlag2() {
		return FLAG_2.isSet(this.flags);
	}

	public boolean isFlag16() {
		return FLAG_16.isSet(this.flags);
	}

	public void setFlag64(boolean value) {
		this.flags = FLAG_64.with(this.flags, value);
	}

	public boolean isFlag4() {
		return FLAG_4.isSet(this.flags);
	}

	public BitFieldFlags() {
	}

	@Override
	public String toString() {
		// The text is built only from unscramble calls on the two helpers, and no flag value is
		// appended.
		StringBuffer buffer = new StringBuffer();
		buffer.append(HittingSetGraph.unscramble(""));
		buffer.append(TrigTable.unscramble(""))
				.append(HittingSetGraph.unscramble(""));
		buffer.append(TrigTable.unscramble(""))
				.append(HittingSetGraph.unscramble(""));
		buffer.append(TrigTable.unscramble(""))
				.append(HittingSetGraph.unscramble(""));
		buffer.append(TrigTable.unscramble(""))
				.append(HittingSetGraph.unscramble(""));
		buffer.append(TrigTable.unscramble(""));

		return buffer.toString();
	}

	public boolean isFlag64Set() {
		return FLAG_64.isSet(this.flags);
	}

	public boolean isFlag128() {
		return FLAG_128.isSet(this.flags);
	}

	public void setFlag16(boolean value) {
		this.flags = FLAG_16.with(this.flags, value);
	}

	public boolean isFlag32() {
		return FLAG_32.isSet(this.flags);
	}

	public BitFieldFlags(TokenReader reader) {
		this.flags = reader.readInt();
	}

	public boolean isFlag8() {
		return FLAG_8.isSet(this.flags);
	}

	public void setFlag128(boolean value) {
		this.flags = FLAG_128.with(this.flags, value);
	}

	/**
	 * FLAG_1 is set by its initializer and the rest by the static block below; both run in textual
	 * order during class initialization, before any instance can use them.
	 */
	public static BitFlag FLAG_1 = BitFlagFactory.of(1);
	public static BitFlag FLAG_2;
	public static BitFlag FLAG_4;
	public static BitFlag FLAG_8;
	public static BitFlag FLAG_16;
	public static BitFlag FLAG_32;
	public static BitFlag FLAG_64;
	public static BitFlag FLAG_128;

	public void setFlag8(boolean value) {
		this.flags = FLAG_8.with(this.flags, value);
	}

	public boolean isFlag1() {
		return FLAG_1.isSet(this.flags);
	}

	public int getFlags() {
		return this.flags;
	}

	static {
		FLAG_2 = BitFlagFactory.of(2);
		FLAG_4 = BitFlagFactory.of(4);
		FLAG_8 = BitFlagFactory.of(8);
		FLAG_16 = BitFlagFactory.of(16);
		FLAG_32 = BitFlagFactory.of(32);
		FLAG_64 = BitFlagFactory.of(64);
		FLAG_128 = BitFlagFactory.of(128);
	}

	public void setFlag32(boolean value) {
		this.flags = FLAG_32.with(this.flags, value);

	}
}
