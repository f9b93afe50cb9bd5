/*
 * Holds a fixed-size record body made of a flags word, a format code word and two value/bits
 * pairs, read in that order from a TokenReader and written back in the same order by writeBody.
 * Six single-bit masks address the low bits of flags, and the isFlag/setFlag accessors read or
 * change one bit through them. toString turns each value/bits pair into a KeyPart to build a
 * readable dump.
 */
package unnamed;

import com.twelvemonkeys.imageio.metadata.exif.Rational;

public final class FlagEntry extends BoundedBlock {
    private int firstBits;

    public static final short TYPE_CODE = 566;


    private static final BitFlag FLAG_D;


    private int secondValue;

    private static final BitFlag FLAG_B;

    private static final BitFlag FLAG_F;

    private static final BitFlag FLAG_C;

    private int secondBits;

    /**
     * Has no setter; it is set only from the TokenReader or to 0 by the record constructor.
     */
    private int formatCode;


    private static final BitFlag FLAG_A;

    /**
     * FLAG_A through FLAG_F cover bit values 1, 2, 4, 8, 16 and 32; other bits pass through
     * setFlags and writeBody as given.
     */
    private int flags;

    private int firstValue;

    private static final BitFlag FLAG_E;

    public int getSecondBits() {
        return secondBits;
    }

    public void setSecondValue(int secondValue) {
        this.secondValue = secondValue;
    }

    public int getFirstBits() {
        return firstBits;
    }

    public boolean isFlagE() {
        return FLAG_E.isSet(flags);
    }

    public void setFirstBits(int firstBits) {
        this.firstBits = firstBits;
    }

    @Override
    public short getTypeCode() {
        return TYPE_CODE;
    }

    /**
     * Reads the fields in exactly the order writeBody writes them; changing either order breaks
     * reading back what was written.
     */
    public FlagEntry(TokenReader reader) {
        super(reader);
        flags = reader.readWord();
        formatCode = reader.readWord();
        firstValue = reader.readDword();
        firstBits = reader.readDword();
        secondValue = reader.readDword();
        secondBits = reader.readDword();
    }

    /**
     * Splits a bits word: the low 8 bits become the code, and hasLeft and hasRight are true when
     * bits 0x8000 and 0x4000 are clear; for 0x8012 that gives code 0x12, hasLeft false and
     * hasRight true.
     */
    private static KeyPart decodeSpec(int value, int bits) {
        int code = bits & 0xff;
        boolean hasLeft = (bits & 0x8000) == 0;
        boolean hasRight = (bits & 0x4000) == 0;
        return new KeyPart(value, code, hasLeft, hasRight);
    }

    /**
     * Flags and both value/bits pairs stay at Java's default of 0 here, and formatCode is set to 0
     * explicitly.
     */
    public FlagEntry(SixByteRecord record) {
        super(record);
        formatCode = 0;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public void setFlagC(boolean value) {
        flags = FLAG_C.with(flags, value);
    }

    public int getFirstValue() {
        return firstValue;
    }

    public boolean isFlagD() {
        return FLAG_D.isSet(flags);
    }

    public boolean isFlagA() {
        return FLAG_A.isSet(flags);
    }

    /**
     * Must match the bytes writeBody emits, two words and four dwords, which is 2*2 + 4*4 = 20
     * when words take 2 bytes and dwords 4.
     */
    @Override
    public int getLength() {
        return 20;
    }

    public void setFlagE(boolean value) {
        flags = FLAG_E.with(flags, value);
    }

    public boolean isFlagC() {
        return FLAG_C.isSet(flags);
    }

    @Override
    public String toString() {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(EntryDumpText.decodeString(""));
        stringBuffer.append(Rational.K("")).append(getBounds().toString()).append("\n");
        stringBuffer.append(EntryDumpText.decodeString("")).append(Hex.toHex2Chars(flags)).append("\n");
        stringBuffer.append(Rational.K("")).append(isFlagA()).append("\n");
        stringBuffer.append(EntryDumpText.decodeString("")).append(Hex.toHex8Chars(formatCode)).append("\n");
        // The pairs are decoded only for display; the stored fields are not changed.
        KeyPart first = decodeSpec(firstValue, firstBits);
        KeyPart second = decodeSpec(secondValue, secondBits);
        stringBuffer.append(Rational.K("")).append(first.describe()).append("\n");
        stringBuffer.append(EntryDumpText.decodeString("")).append(second.describe()).append("\n");
        stringBuffer.append(Rational.K(""));
        return stringBuffer.toString();
    }

    public void setFlagF(boolean value) {
        flags = FLAG_F.with(flags, value);
    }

    public void setFlagD(boolean value) {
        flags = FLAG_D.with(flags, value);
    }

    public void setFirstValue(int firstValue) {
        this.firstValue = firstValue;
    }

    public void setSecondBits(int secondBits) {
        this.secondBits = secondBits;
    }

    public void setFlagA(boolean value) {
        flags = FLAG_A.with(flags, value);
    }

    @Override
    public void writeBody(DataWriter dw) {
        dw.writeWord(flags);
        dw.writeWord(formatCode);
        dw.writeDword(firstValue);
        dw.writeDword(firstBits);
        dw.writeDword(secondValue);
        dw.writeDword(secondBits);
    }

    public boolean isFlagF() {
        return FLAG_F.isSet(flags);
    }

    public int getFlags() {
        return flags;
    }

    public int getSecondValue() {
        return secondValue;
    }

    static {
        // Masks are single bits from bit 0 upward, so FLAG_F is bit 5, value 32.
        FLAG_A = BitFlags.of(1);
        FLAG_B = BitFlags.of(2);
        FLAG_C = BitFlags.of(4);
        FLAG_D = BitFlags.of(8);
        FLAG_E = BitFlags.of(16);
        FLAG_F = BitFlags.of(32);
    }
}
