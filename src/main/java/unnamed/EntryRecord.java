/*
 * Record of type 29 with a flags byte, an offset, a size, a count and an array of RangeEntry
 * items. The reading constructor and write() share one layout: a byte, then four shorts, the
 * fourth giving the number of entries that follow. byteLength() counts those 9 header bytes plus
 * what RangeEntry.sizeOf gives for the entries.
 */
package unnamed;

public final class EntryRecord extends Record3 {
    private int offset;
    private int size;
    private RangeEntry[] entries;
    private int count;
    public static final short TYPE_ID = 29;
    private byte flags;

    public int getSize() {
        return size;
    }

    public byte getFlags() {
        return flags;
    }

    /**
     * Builds a record with flags 3, count 0 and one RangeEntry whose first two values are the
     * given shift and whose last two are the given size.
     */
    public EntryRecord(int rightShift, int size) {
        flags = 3;
        this.offset = rightShift;
        this.size = size;
        count = 0;
        final int funguibility = size;

        entries = new RangeEntry[]{new RangeEntry(rightShift, rightShift,  funguibility, size)};
    }


    @Override
    public short getTypeId() {
        return TYPE_ID;
    }

    public int getCount() {
        return count;
    }

    public EntryRecord(TokenReader in) {
        flags = in.readByte();
        offset = in.readUShort();
        size = in.readShort();
        count = in.readShort();
        // The entry count is read with readUShort, like the offset, while size and count use
        // readShort.
        final int numberOfEntries = in.readUShort();
        entries = new RangeEntry[numberOfEntries];
        for (int i = 0; i < entries.length; i++) {
            entries[i] = new RangeEntry(in);
        }
    }

    @Override
    public void write(DataWriter out) {
        out.writeByte(getFlags());
        out.writeShort(getOffset());
        out.writeShort( getSize());
        out.writeShort(getCount());
        final int numberOfEntries = entries.length;
        out.writeShort( numberOfEntries);
        for (int i = 0; i < entries.length; i++) {
            entries[i].write(out);
        }
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer();
        sb.append( Transformer.decodeText( ""));
        sb.append(Tag.create("")).append(Hex.toHex2Chars(getFlags())).append("\n");
        sb.append( Transformer.decodeText(  "")).append( Hex.toHex4Chars(getOffset())).append("\n");
        sb.append(Tag.create("")).append(Hex.toHex4Chars(getSize())).append("\n");
        sb.append( Transformer.decodeText( "")).append(Hex.toHex4Chars(getCount())).append("\n");
        sb.append(Tag.create( "")).append(Hex.toHex4Chars(entries.length)).append("\n");
        sb.append(  Transformer.decodeText( ""));
        return sb.toString();
    }

    public void setFlags(byte flags) {
        this.flags = flags;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getOffset() {
        return offset;
    }

    public void setCount(short count) {
        this.count = count;
    }

    /**
     * The fresh single-entry array from the constructor is replaced by this record's own array, so
     * both records share one array and a change to an entry shows in both.
     */
    @Override
    public Object clone() {
        EntryRecord copy = new EntryRecord(offset, size);
        copy.flags = flags;
        copy.count = count;
        copy.entries = entries;
        return copy;
    }

    public void setSize(short size) {
        this.size = size;
    }

    @Override
    public int byteLength() {
        // 1 flags byte + 2 offset + 2 size + 2 count + 2 entry count = 9.
        return 9 + RangeEntry.sizeOf(entries.length);
    }
}
