/*
 * Record with nine fixed numeric fields followed by a length-prefixed name string. The reading
 * constructor consumes five shorts, four bytes, a length byte, an encoding byte and then the name;
 * write emits the same layout, choosing the wide or narrow form from the name's content, and size
 * reports the matching byte count. equalsRecord, hashCode and copyFrom cover the same ten fields,
 * so any change to the field set must be made in those three as well as in reading and writing.
 * The no-argument constructor leaves name null, so the name must be set before size, write or
 * equalsRecord is used.
 */
package unnamed;

/**
 * 可変長の名前文字列を持つレコード
 */
public final class NamedRecord extends Record3 {

    public static final short TYPE_CODE = 0x31;
    public static final byte BYTE_KIND_A = 33;
    public static final byte BYTE_ZERO = 0;
    public static final byte BYTE_KIND_B = 34;
    public static final byte BYTE_ONE = 1;
    public static final byte BYTE_TWO = 2;
    public static final short SHORT_ZERO = 0;
    public static final short SHORT_ONE = 1;
    public static final short SHORT_TWO = 2;

    private short base;
    private short flagBits;
    /**
     * Masks over flagBits; each accessor pair reads or updates one of bits 1, 3, 4 and 5 (values
     * 2, 8, 16 and 32).
     */
    private static final BitMask bit2 = BitMasks.of(2);
    private static final BitMask bit8 = BitMasks.of(8);
    private static final BitMask bit16 = BitMasks.of(16);
    private static final BitMask bit32 = BitMasks.of(32);
    private short extent;
    private short extra;
    private short counter;
    private byte attrA;
    private byte attrB;
    private byte attrC;
    /**
     * Read and written as a raw byte but with no getter or setter; it still takes part in
     * equalsRecord, hashCode and copyFrom.
     */
    private byte marker = 0;
    private String name;

    public NamedRecord(final TokenReader a) {
        super();
        base = a.readShort();
        flagBits = a.readShort();
        extent = a.readShort();
        extra = a.readShort();
        counter = a.readShort();
        attrA = a.readByte();
        attrB = a.readByte();
        attrC = a.readByte();
        marker = a.readByte();
        // Both prefix bytes are read unsigned, so a length byte of 0xFF means 255 characters.
        int length = a.readUnsignedByte();
        int encoding = a.readUnsignedByte();
        if (length > 0) {
            // Encoding 0 marks a narrow name, matching the 0 that write emits for a name that is
            // not wide; any other value reads the encoded form.
            if (encoding == 0) {
                name = a.readCompressedString(length);
            } else {
                name = a.readEncodedString(length);
            }
        } else {
            // A zero length skips the string read entirely, and the name becomes empty rather than
            // null.
            name = "";
        }
    }

    public NamedRecord() {
        super();
    }

    @Override
    public short typeCode() {
        return TYPE_CODE;
    }

    @Override
    public int size() {
        // 16 bytes is the fixed part: five shorts (10), four single bytes (4), and the length and
        // encoding bytes (2).
        int base = 16;
        int length = name.length();
        if (length < 1) {
            return base;
        }
        final boolean wide = StringUtil3.isWide(name);
        // Length counts characters, at two bytes each when wide: a narrow "abc" gives 16 + 3 = 19,
        // and three wide characters give 16 + 6 = 22.
        return base + length * (wide ? 2 : 1);
    }

    @Override
    public void write(final DataWriter a) {
        a.writeShort(getBase());
        a.writeShort(getFlagBits());
        a.writeShort(getExtent());
        a.writeShort(getExtra());
        a.writeShort(getCounter());
        a.writeByte(getAttrA());
        a.writeByte(getAttrB());
        a.writeByte(getAttrC());
        a.writeByte(marker);
        int length = name.length();
        // The character count, not the byte count, goes into the length byte.
        a.writeByte(length);
        boolean wide = StringUtil3.isWide(name);
        // This byte is what the reading constructor checks as its encoding value.
        a.writeByte(wide ? 1 : 0);
        if (length > 0) {
            if (wide) {
                StringUtil3.writeWide(name, a);
            } else {
                StringUtil3.writeNarrow(name, a);
            }
        }
    }

    /**
     * Compares the fields in write order and returns false at the first mismatch; the name
     * comparison is case-sensitive.
     */
    public boolean equalsRecord(final NamedRecord k) {
        if (base != k.base) {
            return false;
        } else if (flagBits != k.flagBits) {
            return false;
        } else if (extent != k.extent) {
            return false;
        } else if (extra != k.extra) {
            return false;
        } else if (counter != k.counter) {
            return false;
        } else if (attrA != k.attrA) {
            return false;
        } else if (attrB != k.attrB) {
            return false;
        } else if (attrC != k.attrC) {
            return false;
        } else if (marker != k.marker) {
            return false;
        } else if (!name.equals(k.name)) {
            return false;
        }
        return true;
    }

    public short getBase() {
        return base;
    }

    public short getFlagBits() {
        return flagBits;
    }

    public short getExtent() {
        return extent;
    }

    public short getExtra() {
        return extra;
    }

    public short getCounter() {
        return counter;
    }

    public byte getAttrA() {
        return attrA;
    }

    public byte getAttrB() {
        return attrB;
    }

    public byte getAttrC() {
        return attrC;
    }

    public String getName() {
        return name;
    }

    public void setBase(final short k) {
        base = k;
    }

    public void setFlagBits(final short k) {
        flagBits = k;
    }

    public void setExtent(final short k) {
        extent = k;
    }

    public void setExtra(final short k) {
        extra = k;
    }

    public void setCounter(final short k) {
        counter = k;
    }

    public void setAttrA(final byte k) {
        attrA = k;
    }

    public void setAttrB(final byte k) {
        attrB = k;
    }

    public void setAttrC(final byte k) {
        attrC = k;
    }

    public void setName(final String k) {
        name = k;
    }

    public boolean isBit2() {
        return bit2.test(flagBits);
    }

    public boolean isBit8() {
        return bit8.test(flagBits);
    }

    public boolean isBit16() {
        return bit16.test(flagBits);
    }

    public boolean isBit32() {
        return bit32.test(flagBits);
    }

    public void setBit2(final boolean k) {
        flagBits = bit2.with(flagBits, k);
    }

    public void setBit8(final boolean k) {
        flagBits = bit8.with(flagBits, k);
    }

    public void setBit16(final boolean k) {
        flagBits = bit16.with(flagBits, k);
    }

    public void setBit32(final boolean k) {
        flagBits = bit32.with(flagBits, k);
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(ConstantStringsAlt.decode(""));
        buffer.append(ConstantStringsAlt.decode("")).append(Hex.toHex4Chars(getBase())).append("\n");
        buffer.append(ConstantStringsAlt.decode("")).append(Hex.toHex4Chars(getFlagBits())).append("\n");
        buffer.append(ConstantStringsAlt.decode("")).append(isBit2()).append("\n");
        buffer.append(ConstantStringsAlt.decode("")).append(isBit8()).append("\n");
        buffer.append(ConstantStringsAlt.decode("")).append(isBit16()).append("\n");
        buffer.append(ConstantStringsAlt.decode("")).append(isBit32()).append("\n");
        buffer.append(ConstantStringsAlt.decode("")).append(Hex.toHex4Chars(getExtent())).append("\n");
        buffer.append(ConstantStringsAlt.decode("")).append(Hex.toHex4Chars(getExtra())).append("\n");
        buffer.append(ConstantStringsAlt.decode("")).append(Hex.toHex4Chars(getCounter())).append("\n");
        buffer.append(ConstantStringsAlt.decode("")).append(Hex.toHex2Chars(getAttrA())).append("\n");
        buffer.append(ConstantStringsAlt.decode("")).append(Hex.toHex2Chars(getAttrB())).append("\n");
        buffer.append(ConstantStringsAlt.decode("")).append(Hex.toHex2Chars(getAttrC())).append("\n");
        buffer.append(ConstantStringsAlt.decode("")).append(getName()).append("\n");
        buffer.append(ConstantStringsAlt.decode(""));
        return buffer.toString();
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
            // A null name adds 0; shorts and bytes are added as signed values, so a byte of 0xFF
            // adds -1.
            result = prime * result + (this.name == null ? 0 : this.name.hashCode());
            result = prime * result + this.base;
            result = prime * result + this.flagBits;
            result = prime * result + this.extent;
            result = prime * result + this.extra;
            result = prime * result + this.counter;
            result = prime * result + this.attrA;
            result = prime * result + this.attrB;
            result = prime * result + this.attrC;
            result = prime * result + this.marker;
        return result;
    }

    /**
     * Copies every stored field; the name String instance is shared, which strings, being
     * immutable, allow.
     */
    public void copyFrom(final NamedRecord src) {
        this.base = src.base;
        this.flagBits = src.flagBits;
        this.extent = src.extent;
        this.extra = src.extra;
        this.counter = src.counter;
        this.attrA = src.attrA;
        this.attrB = src.attrB;
        this.attrC = src.attrC;
        this.marker = src.marker;
        this.name = src.name;
    }

}
