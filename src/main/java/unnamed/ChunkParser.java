package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the property table of a drawing chunk: count entries of a 2-byte id and a 4-byte value,
 * then the data of the properties that have data, in table order (the value is its length).
 */
public class ChunkParser {

    public ChunkParser() {
    }

    // Decoder of the hidden strings: gives its argument back unchanged.
    public static String decode(String s) {
        return s;
    }

    public List parse(byte[] data, int offset, int count) {
        List<StringLookup> properties = new ArrayList<StringLookup>();
        int pos = offset;
        short[] ids = new short[count];
        int[] values = new int[count];
        // The whole table is read first, because the data blocks only start after it, at offset +
        // 6 * count.
        for (int i = 0; i < count; i++) {
            ids[i] = ByteUtil.getShort(data, pos);
            values[i] = ByteUtil.getInt(data, pos + 2);
            pos += 6;
        }
        for (int i = 0; i < count; i++) {
            // Top id bit set means the value is a length. For example, value 12 takes the next 12
            // bytes.
            if ((ids[i] & 0x8000) != 0) {
                byte[] bytes = new byte[values[i]];
                System.arraycopy(data, pos, bytes, 0, bytes.length);
                pos += bytes.length;
                properties.add(new ByteDataField(ids[i], bytes));
            } else {
                properties.add(new IntDataField(ids[i], values[i]));
            }
        }
        return properties;
    }
}
