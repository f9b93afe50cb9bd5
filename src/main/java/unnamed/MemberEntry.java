package unnamed;

import java.io.IOException;

/**
 * One field of a TIFF directory to be written: its tag, field type, value count and value bytes.
 * A value of up to 4 bytes stands in the entry itself; a longer one is written as a part of its
 * own after the directory and the entry holds its offset.
 */
public class MemberEntry implements Convertible {

    /** The tag number. */
    public final int tag;

    public final EntryKey tagInfo;

    public final DataType fieldType;

    /**
     * Number of values of the field type, not the number of bytes.
     */
    public final int count;

    /**
     * Not final because setBytes replaces it; an inline value stays at most 4 bytes.
     */
    private byte[] bytes;

    /** The part holding a value too long for the entry; null when the value fits. */
    private final RawBytesEntry separateValue;

    public MemberEntry(EntryKey tagInfo, DataType fieldType, int count, byte[] bytes) {
        this.tag = tagInfo.key;
        this.tagInfo = tagInfo;
        this.fieldType = fieldType;
        this.count = count;
        this.bytes = bytes;
        // Exactly 4 bytes still fits in the entry; 5 or more go to a part of their own.
        if (bytes.length > 4)
            separateValue = new RawBytesEntry(tagInfo.name, bytes);
        else
            separateValue = null;
    }

    /** An entry of one zero offset for the given tag, to be patched once the offsets are known. */
    public static MemberEntry create(EntryKey tagInfo, int byteOrder) {
        return new MemberEntry(tagInfo, tagInfo.dataTypes[0], 1, DataType.newWordBuffer());
    }

    /** Whether the value stands in the entry, so that it has no part of its own. */
    public boolean isSkipped() {
        return null == separateValue;
    }

    public Option toPart() {
        return separateValue;
    }

    /** Replaces the value with one of the same length. */
    public void setBytes(byte[] newBytes) throws FormatException {
        if (null != separateValue)
            separateValue.replaceData(newBytes);
        else if (newBytes.length > 4)
            throw new FormatException(TileDecoder.decode("") + tagInfo.name + TileDecoder.decode("") + newBytes.length);
        // Kept in step in both cases, though readFrom uses it only for inline values.
        bytes = newBytes;
    }

    /** Writes the 12 bytes of the entry: tag, field type, count and the value or its offset. */
    public void readFrom(ByteSink sink) throws IOException, FormatException {
        sink.writeShortValue(tag);
        sink.writeShortValue(fieldType.typeCode);
        sink.writeUInt32(count);

        if (null != separateValue) {
            // Writes the offset the part reports at the moment of writing.
            sink.writeUInt32(separateValue.getIndex());
        } else {
            sink.write(bytes);
            // Zero padding keeps every entry at 12 bytes: 2 tag + 2 type + 4 count + 4 value.
            for (int i = bytes.length; i < 4; i++)
                sink.write(0);
        }
    }
}
