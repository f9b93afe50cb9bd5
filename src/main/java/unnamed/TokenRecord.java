/*
 * A record that carries one int, which is zero for a new record or read from a ByteReader2. It is
 * written back as a type byte of SUBTYPE plus getOffset(), followed by that int. getCode,
 * getVersion and getLabel return fixed values.
 */
package unnamed;

public final class TokenRecord extends BaseRecord {
    public final static byte SUBTYPE = 0x2A;
    private final static int VERSION = 5;

    private int value;

    @Override
    public String toString() {
        return this.getClass().getName();
    }

    @Override
    public byte getCode() {
        return 0;
    }

    public TokenRecord() {
        super();

        value = 0;
    }

    public TokenRecord(ByteReader2 in) {
        super();

        value = in.readInt();
    }

    @Override
    public int getVersion() {
        return VERSION;
    }

    @Override
    public void write(DataWriter rdr) {
        // writeByte receives an int sum; for example, an offset of 1 gives 0x2A + 1 = 0x2B.
        rdr.writeByte(SUBTYPE + getOffset());

        rdr.writeInt(value);
    }

    @Override
    public String getLabel() {
        return ByteNames.name(23);
    }
}
