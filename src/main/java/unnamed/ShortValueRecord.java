/*
 * A record with type code 157 holding one 16-bit value, which is read from a TokenReader, written
 * back as one short, and reported as 2 bytes long.
 */
package unnamed;

public final class ShortValueRecord
extends Record3 {
    public static final short TYPE_CODE = 157;
    private short value;

    public ShortValueRecord(TokenReader tokenReader) {
        this.value = tokenReader.readShort();
    }

    public short getValue() {
        return this.value;
    }

    @Override
    public short getTypeCode() {
        return 157;
    }

    @Override
    public void writeTo(DataWriter dataWriter) {
        dataWriter.writeShort(this.value);
    }

    @Override
    public Object clone() {
        // Delegates to duplicate, which copies the single field into a new record.
        return this.duplicate();
    }

    @Override
    public String toString() {
        // The text form puts the value on its own line between two fixed strings.
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(ToneCurve.decodeString(""));
        stringBuffer.append(HeaderKeys.decode("")).append(this.value).append("\n");
        stringBuffer.append(ToneCurve.decodeString(""));
        return stringBuffer.toString();
    }

    public ShortValueRecord() {
    }

    /** Returns a record of the same value. */
    public ShortValueRecord duplicate() {
        ShortValueRecord copy = new ShortValueRecord();
        copy.value = this.value;
        return copy;
    }

    public void setValue(short s) {
        this.value = s;
    }

    @Override
    public int getLength() {
        // Matches the single short that writeTo emits.
        return 2;
    }
}
