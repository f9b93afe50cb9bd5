package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The shared string table: the number of text cells of the book, the number of different texts,
 * then each text once (length, flags, the count of its format runs if bit 3 is set, the size of
 * its extra data if bit 2 is set, the characters, 8-bit unless bit 0 is set, then the runs and
 * the extra data, which are skipped). Texts continued in a following record are not read.
 */
public final class StringTableRecord extends Record3 {

    public static final short TYPE_CODE = 0x00FC;

    private final List<String> texts = new ArrayList<String>();

    public StringTableRecord(TokenReader in) {
        in.readInt();
        int count = in.readInt();
        for (int i = 0; i < count && in.remaining() > 0; i++) {
            int length = in.readUnsignedShort();
            int flags = in.readUnsignedByte();
            int runs = (flags & 0x08) != 0 ? in.readUnsignedShort() : 0;
            int extra = (flags & 0x04) != 0 ? in.readInt() : 0;
            texts.add((flags & 0x01) != 0 ? in.readUnicodeString(length) : in.readCompressedString(length));
            in.readFully(new byte[runs * 4 + extra]);
        }
    }

    @Override
    public short getTypeCode() {
        return TYPE_CODE;
    }

    /** The text of the index */
    public String get(int index) {
        return texts.get(index);
    }
}
