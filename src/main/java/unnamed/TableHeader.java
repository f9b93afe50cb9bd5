/*
 * Represents a fixed 18-byte record of nine 16-bit fields. The stream constructor reads the fields
 * in the same order that write emits them, so the two must change together. One field is a bit set
 * whose single-bit options are tested and changed through BitField masks of 1, 2, 4, 8, 16 and 32.
 * The rest are plain values with getters and setters, and toString prints each field in hex and
 * each flag as a boolean.
 */
package unnamed;

public final class TableHeader extends Record3 {

    public static final short TYPE_CODE = 61;

    private short version;
    private short tableCount;
    private short pageSize;
    private short flagsWord;
    private short flags;
    private int dataLength;
    private int checksum;
    private short reservedTail;
    private short lastIndex;

    /**
     * Each mask covers one bit of flags, so a flag accessor touches only its own bit and leaves
     * the rest of the word intact.
     */
    private static final BitField FLAG_BIT1 = BitFieldFactory.getInstance(1);
    private static final BitField FLAG_BIT2 = BitFieldFactory.getInstance(2);
    private static final BitField FLAG_BIT4 = BitFieldFactory.getInstance(4);
    private static final BitField FLAG_BIT8 = BitFieldFactory.getInstance(8);
    private static final BitField FLAG_BIT16 = BitFieldFactory.getInstance(16);
    private static final BitField FLAG_BIT32 = BitFieldFactory.getInstance(32);


    /**
     * Leaves every field at zero until the setters fill it.
     */
    public TableHeader() {
    }


    /**
     * Tests bit 0x1 of flags; with flags 0x0003, both isFlag1 and isFlag2 return true.
     */
    public boolean isFlag1() {
        return FLAG_BIT1.isSet(flags);
    }

    public boolean isFlag2() {
        return FLAG_BIT2.isSet(flags);
    }

    public boolean isFlag8() {
        return FLAG_BIT8.isSet(flags);
    }

    public boolean isFlag16() {
        return FLAG_BIT16.isSet(flags);
    }

    public boolean isFlag32() {
        return FLAG_BIT32.isSet(flags);
    }

    public void setVersion(short version) {
        this.version = version;
    }

    public short getVersion() {
        return version;
    }

    public short getTableCount() {
        return tableCount;
    }

    public void setTableCount(short tableCount) {
        this.tableCount = tableCount;
    }

    public short getPageSize() {
        return pageSize;
    }

    /**
     * The first-field accessors work on flagsWord, a raw word kept separate from the bit set in
     * flags.
     */
    public void setFirstField(short flagsWord) {
        this.flagsWord = flagsWord;
    }

    public short getFirstField() {
        return flagsWord;
    }

    /**
     * Replaces the whole bit set at once, overriding any earlier setFlag calls.
     */
    public void setFlagsRaw(short flags) {
        this.flags = flags;
    }

    public int getDataLength() {
        return dataLength;
    }

    public void setDataLength(int dataLength) {
        this.dataLength = dataLength;
    }

    public int getChecksum() {
        return checksum;
    }

    public void setChecksum(int checksum) {
        this.checksum = checksum;
    }

    public short getReservedTail() {
        return reservedTail;
    }

    public void setReservedTail(short reservedTail) {
        this.reservedTail = reservedTail;
    }

    public short getLastIndex() {
        return lastIndex;
    }

    /**
     * setShortBoolean returns flags with only this bit changed: 0x0001 becomes 0x0011 after
     * setFlag16(true) and 0x0001 again after setFlag16(false).
     */
    public void setFlag16(boolean value) {
        flags = FLAG_BIT16.setShortBoolean(flags, value);
    }

    public void setFlag1(boolean value) {
        flags = FLAG_BIT1.setShortBoolean(flags, value);
    }

    public void setFlag2(boolean value) {
        flags = FLAG_BIT2.setShortBoolean(flags, value);
    }

    public void setFlag8(boolean value) {
        flags = FLAG_BIT8.setShortBoolean(flags, value);
    }

    public void setFlag32(boolean value) {
        flags = FLAG_BIT32.setShortBoolean(flags, value);
    }

    /**
     * Reads exactly nine shorts; dataLength and checksum are widened from short to int as they are
     * read.
     */
    public TableHeader(RecordInput in) {
        this.version = in.readShort();
        this.tableCount = in.readShort();
        this.pageSize = in.readShort();
        this.flagsWord = in.readShort();
        this.flags = in.readShort();
        this.dataLength = in.readShort();
        this.checksum = in.readShort();
        this.reservedTail = in.readShort();
        this.lastIndex = in.readShort();
    }

    @Override
    public void write(RecordOutput out) {
        out.writeShort(version);
        out.writeShort(tableCount);
        out.writeShort(pageSize);
        out.writeShort(flagsWord);
        out.writeShort(flags);
        out.writeShort(dataLength);
        out.writeShort(checksum);
        out.writeShort(reservedTail);
        out.writeShort(lastIndex);
    }

    @Override
    public int byteSize() {
        // Nine fields of two bytes each, matching the nine writeShort calls in write.
        return 18;
    }

    @Override
    public short getTypeCode() {
        return TYPE_CODE;
    }

    /**
     * Widens a short into the int field, so a negative value keeps its sign: (short)-2 stores -2.
     */
    public void setDataLengthShort(short dataLength) {
        setDataLength(dataLength);
    }

    public short getFlags() {
        return this.flags;
    }

    public void setPageSize(short pageSize) {
        this.pageSize = pageSize;
    }

    public void setLastIndex(short lastIndex) {
        this.lastIndex = lastIndex;
    }

    /**
     * Narrows the stored int to 16 bits by a cast: a checksum of 70000 comes back as 4464.
     */
    public short getChecksumShort() {
        return (short) getChecksum();
    }

    public short getDataLength2() {
        return (short) getDataLength();
    }

    public void setChecksumShort(short checksum) {
        setChecksum(checksum);
    }

    @Override
    public String toString() {
        StringBuffer out = new StringBuffer();

        out.append(LabelDecoder.decode(""));

        out.append(ImplSuffixes.decode(""));
        // toHexString receives the short sign-extended to int, so a version of (short)0x8000
        // prints as ffff8000.
        out.append(Integer.toHexString(getVersion())).append("\n");

        out.append(LabelDecoder.decode(""));
        out.append(Integer.toHexString(getTableCount()))
                .append("\n");

        out.append(ImplSuffixes.decode(""));
        out.append(Integer.toHexString(getPageSize()))
                .append("\n");

        out.append(LabelDecoder.decode(""));
        out.append(Integer.toHexString(getFirstField()))
                .append("\n");

        out.append(ImplSuffixes.decode(""));
        out.append(Integer.toHexString(getFlags()))
                .append("\n");

        out.append(LabelDecoder.decode(""));
        // Flags are appended as true or false rather than in hex.
        out.append(isFlag1()).append("\n");

        out.append(ImplSuffixes.decode(""));
        out.append(isFlag2()).append("\n");

        out.append(LabelDecoder.decode(""));
        out.append(isFlag8()).append("\n");

        out.append(ImplSuffixes.decode(""));
        out.append(isFlag16()).append("\n");

        out.append(LabelDecoder.decode(""));
        out.append(isFlag32()).append("\n");

        out.append(ImplSuffixes.decode(""));
        out.append(Integer.toHexString(getDataLength())).append("\n");

        out.append(LabelDecoder.decode(""));
        out.append(Integer.toHexString(getChecksum())).append("\n");

        out.append(ImplSuffixes.decode(""));
        out.append(Integer.toHexString(getReservedTail())).append("\n");

        out.append(LabelDecoder.decode(""));
        out.append(Integer.toHexString(getLastIndex())).append("\n");

        out.append(ImplSuffixes.decode(""));

        return out.toString();
    }


}
