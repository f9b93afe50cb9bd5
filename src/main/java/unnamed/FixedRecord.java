/*
 * Holds a fixed-size binary record made of three 16-bit values, with the type id 0x0201. It reads
 * the values from a TokenReader and writes them in the same order to a DataWriter. The values can
 * be reached under generic names or as depth, width and height. The record also gives its 6-byte
 * size, a hex text form and a field-by-field copy.
 */
package unnamed;

public final class FixedRecord extends BinaryRecord implements ShortFieldAccessor {

    public static final short TYPE_ID = 0x0201;
    private int firstValue;
    private short secondValue;
    private short thirdValue;

    public FixedRecord() {

    }

    /**
     * Reads the values in the order write emits them. The first is read as unsigned 16 bits and
     * kept in an int; the other two are read as signed shorts.
     */
    public FixedRecord(TokenReader tokenReader) {
        firstValue = tokenReader.readUShort();
        secondValue = tokenReader.readShort();
        thirdValue = tokenReader.readShort();
    }

    @Override
    public short getTypeId() {
        return TYPE_ID;
    }

    /**
     * Depth, width and height are other names for the first, second and third values and use the
     * same storage.
     */
    public int getDepth() {
        return getFirstValue();
    }

    public void setDepth(int depth) {
        setFirstValue(depth);
    }

    public short getWidth() {
        return getSecondValue();
    }

    public void setWidth(short width) {
        setSecondValue(width);
    }

    public short getHeight() {
        return getThirdValue();
    }

    public void setHeight(short height) {
        setThirdValue(height);
    }

    public int getFirstValue() {
        return firstValue;
    }

    public void setFirstValue(int firstValue) {
        this.firstValue = firstValue;
    }

    public short getSecondValue() {
        return secondValue;
    }

    public void setSecondValue(short secondValue) {
        this.secondValue = secondValue;
    }

    public short getThirdValue() {
        return thirdValue;
    }

    public void setThirdValue(short thirdValue) {
        this.thirdValue = thirdValue;
    }

    @Override
    public void write(DataWriter writer) {
        writer.writeShort(getFirstValue());
        writer.writeShort(getSecondValue());
        writer.writeShort(getThirdValue());
    }

    @Override
    public int getSize() {
        // Three 16-bit fields take 3 × 2 = 6 bytes, which matches what write emits.
        return 6;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(com.drew.imaging.riff.Con.K(""));
        // Each value is printed as four hexadecimal characters, one per line.
        buffer.append(StringDecoder3.decode("")).append(Hex.toHex4Chars(getFirstValue())).append("\n");
        buffer.append(com.drew.imaging.riff.Con.K("")).append(Hex.toHex4Chars(getSecondValue())).append("\n");
        buffer.append(StringDecoder3.decode("")).append(Hex.toHex4Chars(getThirdValue())).append("\n");
        buffer.append(com.drew.imaging.riff.Con.K(""));
        return buffer.toString();
    }

    @Override
    public Object clone() {
        // Copies the three fields into a new record instead of calling super.clone.
        FixedRecord rec = new FixedRecord();
        rec.firstValue = firstValue;
        rec.secondValue = secondValue;
        rec.thirdValue = thirdValue;
        return rec;
    }

}
