/*
 * Reads and writes record type 35: three shorts, a length-prefixed name, then a body whose form
 * depends on the flag bits. When neither the compressed bit nor the hidden bit is set, a body
 * follows that is either a table of width by height values or an encoded sub-block. Otherwise no
 * body is stored. The constructor, serialize and getDataSize walk the same branches, so a change
 * to one must be matched in the others to keep sizes and round trips consistent.
 */
package unnamed;

public final class TagRecord extends Record3 {
    private static final int FLAG_ENABLED = 1;
    private static final int FLAG_HIDDEN = 8;
    private short flags;
    private static final int FLAG_EXTENDED = 32768;
    private static final int FLAG_TABLE = 2;
    private int height;
    private short type;
    private static final int FLAG_LOCKED = 4;
    private int width;
    private String name;
    private Object[] data;
    public static final short TAG = 35;
    private short attribute;
    private static final int FLAG_COMPRESSED = 16;
    private EncodedSection subBlock;
    
    public TagRecord(final DataInput in) {
        this.flags = in.readShort();
        this.type = in.readShort();
        this.attribute = in.readShort();
        // The name length comes from a single unsigned byte, 0 to 255.
        final int len = in.readUByte();
        this.name = StringUtil3.readString(in, len);
        if (!this.isCompressed() && !this.isHidden()) {
            if (this.isTable()) {
                // Width and height are stored minus one, so a stored byte of 2 and a short of 4
                // mean a 3 by 5 table of 15 values.
                final int w = in.readUByte() + 1;
                final int h = in.readShort() + 1;
                final int size = h * w;
                this.data = ConstantArrayCodec.readArray(in, size);
                this.width = w;
                this.height = h;
            }
            else {
                // Reads the sub-block's size as an unsigned short and passes it to
                // EncodedSection.readFrom, which reads the sub-block.
                final int size2 = in.readUShort();
                this.subBlock = EncodedSection.readFrom(size2, in);
            }
        }
    }
    
    public short getType() {
        return this.type;
    }
    
    /**
     * Each of the is methods tests one bit of flags matching a FLAG_ constant: enabled 1, table 2,
     * locked 4, hidden 8, compressed 16, extended 32768.
     */
    public boolean isHidden() {
        return (this.flags & 0x8) != 0x0;
    }
    
    public boolean isExtended() {
        return (this.flags & 0x8000) != 0x0;
    }
    
    public boolean isTable() {
        return (this.flags & 0x2) != 0x0;
    }
    
    @Override
    public short getRecordId() {
        return 35;
    }
    
    public boolean isEnabled() {
        return (this.flags & 0x1) != 0x0;
    }
    
    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer();
        sb.append(Brackets.decode(""));
        sb.append(RecordLabels.decode("")).append(this.type).append("\n");
        sb.append(Brackets.decode("")).append(this.name).append("\n");
        // The sub-block line appears only when this record holds a sub-block body.
        if (this.subBlock != null) {
            sb.append(RecordLabels.decode("")).append(this.subBlock).append("\n");
        }
        sb.append(Brackets.decode(""));
        return sb.toString();
    }
    
    public boolean isCompressed() {
        return (this.flags & 0x10) != 0x0;
    }
    
    public String getName() {
        return this.name;
    }
    
    @Override
    public void serialize(final DataOutput out) {
        out.writeShort(this.flags);
        out.writeShort(this.type);
        out.writeShort(this.attribute);
        // Writes the name's character count as one byte, mirroring the read side.
        out.writeByte(this.name.length());
        StringUtil3.writeFlaggedChars(out, this.name);
        if (!this.isCompressed() && !this.isHidden()) {
            if (this.isTable()) {
                // Subtracts one to undo the plus-one applied when reading.
                out.writeByte(this.width - 1);
                out.writeShort(this.height - 1);
                ConstantArrayCodec.writeArray(out, this.data);
            }
            else {
                this.subBlock.writeWithLength(out);
            }
        }
    }
    
    public boolean isLocked() {
        return (this.flags & 0x4) != 0x0;
    }
    
    @Override
    public int getDataSize() {
        // Starts with 6 for the three shorts: flags, type and attribute.
        int length = 6;
        length += StringUtil3.sizeOf(this.name) - 1;
        if (!this.isCompressed() && !this.isHidden()) {
            if (this.isTable()) {
                // Counts the one-byte width and the two-byte height written before the array data.
                length += 3;
                length += ConstantArrayCodec.encodedSize(this.data);
            }
            else {
                length += this.subBlock.encodedLength();
            }
        }
        return length;
    }
}
