/*
 * Two-byte record that holds a pair of flag bytes and exposes named flags within them. The reading
 * constructor takes the header bytes from a TokenReader, storing index 1 as byte A and index 0 as
 * byte B, and write emits B then A, so a read followed by a write keeps the original byte order.
 * Each flag getter tests one mask against its byte, and each setter replaces the whole byte with
 * the result of that mask's with call. clone copies both bytes into a fresh instance.
 */
package unnamed;

import com.twelvemonkeys.io.FastByteArrayOutputStream;

/**
 * 二つのフラグバイトを保持するレコード
 */
public final class FlagHeader extends Record3 {

    /**
     * Type code for this record kind; typeCode returns it.
     */
    public static final short TYPE_CODE = 0x81;

    /**
     * Masks over byte A: bit 0 (0x01) and bits 4 to 7 (0x10, 0x20, 0x40, 0x80); bits 1 to 3 have
     * no accessor.
     */
    private static final BitMask FLAG_A0 = BitMasks.of(1);
    private static final BitMask FLAG_A4 = BitMasks.of(0x10);
    private static final BitMask FLAG_A5 = BitMasks.of(0x20);
    private static final BitMask FLAG_A6 = BitMasks.of(0x40);
    private static final BitMask FLAG_A7 = BitMasks.of(0x80);

    private static final BitMask FLAG_B0 = BitMasks.of(1);
    /**
     * Unlike the single-bit masks around it, 6 covers bits 1 and 2 together.
     */
    private static final BitMask FLAG_B2 = BitMasks.of(6);
    private static final BitMask FLAG_B6 = BitMasks.of(0x40);
    private static final BitMask FLAG_B7 = BitMasks.of(0x80);

    private byte headerByteA;
    private byte headerByteB;

    /**
     * @param a 入力元
     */
    public FlagHeader(final TokenReader a) {
        super();
        // Index 1 goes to A and index 0 to B; write reverses this, so the bytes go out in the
        // order they were read.
        byte[] k = a.readHeaderBytes();
        headerByteA = k[1];
        headerByteB = k[0];
    }

    /**
     * Leaves both bytes zero, so every flag reads false until it is set; clone starts from this.
     */
    public FlagHeader() {
    }

    @Override
    public short typeCode() {
        return TYPE_CODE;
    }

    @Override
    public int size() {
        // Fixed payload length: one byte each for B and A.
        return 2;
    }

    @Override
    public void write(final DataWriter a) {
        a.writeByte(getHeaderByteB());
        a.writeByte(getHeaderByteA());
    }

    public byte getHeaderByteA() {
        return headerByteA;
    }

    public byte getHeaderByteB() {
        return headerByteB;
    }

    public boolean isFlagA7() {
        return FLAG_A7.test(headerByteA);
    }

    public void setFlagA7(final boolean k) {
        headerByteA = FLAG_A7.with(headerByteA, k);
    }

    public boolean isFlagA6() {
        return FLAG_A6.test(headerByteA);
    }

    public void setFlagA6(final boolean k) {
        headerByteA = FLAG_A6.with(headerByteA, k);
    }

    public boolean isFlagA4() {
        return FLAG_A4.test(headerByteA);
    }

    public void setFlagA4(final boolean k) {
        headerByteA = FLAG_A4.with(headerByteA, k);
    }

    public boolean isFlagA0() {
        return FLAG_A0.test(headerByteA);
    }

    public void setFlagA0(final boolean k) {
        headerByteA = FLAG_A0.with(headerByteA, k);
    }

    public boolean isFlagB7() {
        return FLAG_B7.test(headerByteB);
    }

    public void setFlagB7(final boolean k) {
        headerByteB = FLAG_B7.with(headerByteB, k);
    }

    public boolean isFlagB6() {
        return FLAG_B6.test(headerByteB);
    }

    public void setFlagB6(final boolean k) {
        headerByteB = FLAG_B6.with(headerByteB, k);
    }

    public boolean isFlagB2() {
        return FLAG_B2.test(headerByteB);
    }

    public void setFlagB2(final boolean k) {
        headerByteB = FLAG_B2.with(headerByteB, k);
    }

    public boolean isFlagB0() {
        return FLAG_B0.test(headerByteB);
    }

    public void setFlagB0(final boolean k) {
        headerByteB = FLAG_B0.with(headerByteB, k);
    }

    /**
     * Raw setters overwrite every flag in the byte at once, including bits that no named accessor
     * covers.
     */
    public void setHeaderByteA(final byte headerByteA) {
        this.headerByteA = headerByteA;
    }

    public void setHeaderByteB(final byte headerByteB) {
        this.headerByteB = headerByteB;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(ObjectDecoder.decode((Object) ""));
        // Integer.toHexString receives the sign-extended byte, so a byte of 0x80 prints as
        // ffffff80.
        buffer.append(FastByteArrayOutputStream.K("")).append(Integer.toHexString(getHeaderByteA())).append("\n");
        buffer.append(ObjectDecoder.decode((Object) "")).append(isFlagA0()).append("\n");
        buffer.append(FastByteArrayOutputStream.K("")).append(isFlagA4()).append("\n");
        buffer.append(ObjectDecoder.decode((Object) "")).append(isFlagA6()).append("\n");
        buffer.append(FastByteArrayOutputStream.K("")).append(isFlagA7()).append("\n");
        buffer.append(ObjectDecoder.decode((Object) "")).append(Integer.toHexString(getHeaderByteB())).append("\n");
        buffer.append(FastByteArrayOutputStream.K("")).append(isFlagB0()).append("\n");
        buffer.append(ObjectDecoder.decode((Object) "")).append(isFlagB2()).append("\n");
        buffer.append(FastByteArrayOutputStream.K("")).append(isFlagB6()).append("\n");
        buffer.append(ObjectDecoder.decode((Object) "")).append(isFlagB7()).append("\n");
        buffer.append(FastByteArrayOutputStream.K(""));
        return buffer.toString();
    }

    @Override
    public Object clone() {
        // Builds a new instance instead of calling super.clone; the two bytes are its only state.
        FlagHeader clone = new FlagHeader();
        clone.headerByteA = headerByteA;
        clone.headerByteB = headerByteB;
        return clone;
    }

}
