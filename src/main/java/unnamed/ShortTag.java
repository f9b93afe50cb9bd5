/*
 * Record that holds a single short. One constructor reads the value from a TokenReader and writeTo
 * writes it back with writeShort. The type code is 141 and the length is 2, the size of one short.
 * toString wraps the value, printed in hexadecimal, between decoded text lines.
 */
package unnamed;

public final class ShortTag extends Record3 {

    public static final short code141 = 141;
    public static final short kindZero = 0;
    public static final short kindOne = 1;
    public static final short kindTwo = 2;
    private short value;

    public ShortTag() {
        super();
    }

    public ShortTag(final TokenReader inputStream) {
        super();
        value = inputStream.readShort();
    }

    public void setValue(final short value) {
        this.value = value;
    }

    public short getValue() {
        return value;
    }

    @Override
    public short getTypeCode() {
        // Returns the literal 141, the same number as code141.
        return 141;
    }

    @Override
    public int getLength() {
        return 2;
    }

    @Override
    public void writeTo(final DataWriter outputStream) {
        outputStream.writeShort(getValue());
    }

    @Override
    public String toString() {
        final StringBuffer result = new StringBuffer();
        result.append(ColorTriangle.decode(""));
        // The short widens to int before the hex conversion, so negative values print
        // sign-extended: -1 prints as ffffffff, while 255 prints as ff.
        result.append(Header.decode(""))
                .append(Integer.toHexString(getValue()))
                .append("\n");
        result.append(ColorTriangle.decode(""));
        return result.toString();
    }
}
