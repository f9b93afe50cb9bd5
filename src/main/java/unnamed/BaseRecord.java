/*
 * Holds a record as a header value plus one flag word whose low byte holds a number and whose bits
 * 14 and 15 (masks 16384 and 32768) hold two flags. An instance is filled from a KeyPart, from a
 * ByteReader2 through readFrom, or by the setters, and writeTo emits the header and then the whole
 * flag word through writeShort. The KeyPart's fixed flags are stored negated, and describe negates
 * them again when it builds a KeyPart.
 */
package unnamed;

public abstract class BaseRecord extends RecordBase
{
    private int headerValue;
    private static final BitField bit14;
    private static final BitField maskFF;
    private int flagBits;
    private static final BitField bit15 = BitFieldFactory.create(32768);

    static {
        bit14 = BitFieldFactory.create(16384);
        maskFF = BitFieldFactory.create(255);
    }

    /**
     * Row becomes the header value and column the low byte; isColumnFixed is stored negated in bit
     * 14 and isRowFixed negated in bit 15, so a fixed row leaves bit 15 clear.
     */
    public BaseRecord(final KeyPart recordHeader) {
        this.setHeaderValue(recordHeader.getRow());
        this.setLowByte(recordHeader.getColumn());
        this.setBit14(!recordHeader.isColumnFixed());
        this.setBit15(!recordHeader.isRowFixed());
    }

    public final void setHeaderValue(final int headerValue) {
        this.headerValue = headerValue;
    }

    public final String describe() {
        // The KeyPart gets the header, the low byte, then the negations of bit 15 and bit 14, in
        // that order.
        return new KeyPart(this.getHeaderValue(), this.getLowByte(), !this.isBit15(), !this.isBit14()).describe();
    }

    public final void setLowByte(final int flagBits) {
        this.flagBits = BaseRecord.maskFF.set(this.flagBits, flagBits);
    }

    public final void writeTo(final DataWriter dataWriter) {
        dataWriter.writeShort(this.headerValue);
        dataWriter.writeShort(this.flagBits);
    }

    public final int getHeaderValue() {
        return this.headerValue;
    }

    public final void setBit15(final boolean val) {
        this.flagBits = BaseRecord.bit15.set(this.flagBits, val);
    }

    public final boolean isBit14() {
        return BaseRecord.bit14.isSet(this.flagBits);
    }

    public final boolean isBit15() {
        return BaseRecord.bit15.isSet(this.flagBits);
    }

    public final void setBit14(final boolean val) {
        this.flagBits = BaseRecord.bit14.set(this.flagBits, val);
    }

    /**
     * Because getKind is final, every subclass reports kind 0.
     */
    @Override
    public final byte getKind() {
        return 0;
    }

    public final int getLowByte() {
        return BaseRecord.maskFF.get(this.flagBits);
    }

    public BaseRecord() {
        super();
    }

    /**
     * Reads in the order writeTo writes, header first and then the flag word, so the low byte and
     * both flag bits are replaced together.
     */
    public final void readFrom(final ByteReader2 byteReader2) {
        this.headerValue = byteReader2.readShort();
        this.flagBits = byteReader2.readShort();
    }
}
