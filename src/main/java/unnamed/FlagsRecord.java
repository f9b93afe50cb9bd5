/*
 * Record with type code 4164 that holds a word of five single-bit flags, built from the values 1
 * through 16, and a separate level word. The TokenReader constructor reads bits and then level,
 * and writeTo writes them in the same order, which is what the four bytes of byteSize cover. Each
 * flag setter replaces the whole bits value with its flag's with result, and each getter asks the
 * flag's isSet about it.
 */
package unnamed;

import com.twelvemonkeys.image.BrightnessContrastFilter;

public final class FlagsRecord extends Record3 {
	private static final BitFlag BIT_1 = BitFlagFactory.of(1);
	private static final BitFlag BIT_2 = BitFlagFactory.of(2);
	private static final BitFlag BIT_4 = BitFlagFactory.of(4);
	private static final BitFlag BIT_8 = BitFlagFactory.of(8);
	private static final BitFlag BIT_16 = BitFlagFactory.of(16);
	private int bits;
	private int level;
	public static final short TYPE_CODE = 4164;
	public static final byte MODE_0 = 0;
	public static final byte MODE_1 = 1;
	public static final byte MODE_2 = 2;

	@Override
	public int byteSize() {
		return 4;
	}

	public void setBit8(boolean set) {
		this.bits = FlagsRecord.BIT_8.with(this.bits, set);
	}

	public int getLevel() {
		return this.level;
	}

	/**
	 * The byte is widened to int on assignment, so a negative byte stays negative in level before
	 * writeTo writes it as a word.
	 */
	public void setLevel(byte level) {
		this.level = level;
	}

	public boolean isBit1() {
		return FlagsRecord.BIT_1.isSet(this.bits);
	}

	public void setBit2(boolean set) {
		this.bits = BIT_2.with(this.bits, set);
	}

	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		// Each line pairs a label from one of the two helper calls with either the hex form of
		// bits or level or the boolean of one flag.
		buffer.append(BrightnessContrastFilter.K(""))
				.append(ErrorMessages2.unscramble(""))
				.append(Hex.toHex4Chars(this.bits)).append('\n');
		buffer.append(BrightnessContrastFilter.K(""))
				.append(isBit1())
				.append('\n');
		buffer.append(ErrorMessages2.unscramble("")).append(isBit2())
				.append('\n');
		buffer.append(BrightnessContrastFilter.K(""))
				.append(isBit4())
				.append('\n');
		buffer.append(ErrorMessages2.unscramble("")).append(isBit8())
				.append('\n');
		buffer.append(BrightnessContrastFilter.K(""))
				.append(isBit16()).append('\n');
		buffer.append(ErrorMessages2.unscramble(""))
				.append(Hex.toHex4Chars(this.level)).append('\n');
		buffer.append(BrightnessContrastFilter.K(""));
		return buffer.toString();
	}

	@Override
	public void writeTo(DataWriter writer) {
		writer.writeWord(this.bits);
		writer.writeWord(this.level);
	}

	public FlagsRecord() {
	}

	public boolean isBit16() {
		return FlagsRecord.BIT_16.isSet(this.bits);
	}

	public FlagsRecord(TokenReader reader) {
		this.bits = reader.readWord();
		this.level = reader.readWord();
	}

	public boolean isBit2() {
		return FlagsRecord.BIT_2.isSet(this.bits);
	}

	public void setBit1(boolean set) {
		this.bits = FlagsRecord.BIT_1.with(this.bits, set);
	}

	public boolean isBit4() {
		return FlagsRecord.BIT_4.isSet(this.bits);
	}

	public void setBit16(boolean set) {
		this.bits = FlagsRecord.BIT_16.with(this.bits, set);
	}

	public int getBits() {
		return this.bits;
	}

	public void setBit4(boolean set) {
		this.bits = FlagsRecord.BIT_4.with(this.bits, set);
	}

	/**
	 * Must agree with TYPE_CODE; both are 4164.
	 */
	@Override
	public short typeCode() {
		return 4164;
	}

	public boolean isBit8() {
		return FlagsRecord.BIT_8.isSet(this.bits);
	}

	/**
	 * Makes a new record through the no-argument constructor and copies only bits and level,
	 * without calling Record3's clone.
	 */
	@Override
	public Object clone() {
		FlagsRecord a = new FlagsRecord();
		a.bits = this.bits;
		a.level = this.level;
		return a;
	}
}
