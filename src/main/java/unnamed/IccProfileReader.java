package unnamed;

import java.io.IOException;

/**
 * Reads the header and the tag table of an ICC profile (big-endian, a
 * 128-byte header followed by the count of tags and one signature, offset and
 * size per tag).
 */
public class IccProfileReader {

    private static final int HEADER_SIZE = 128;
    private static final int SIGNATURE = 0x61637370; // 'acsp'

    public IccProfile readProfile(byte[] data) throws CodecException, IOException {
        // The header and the 4-byte tag count must both fit before anything is read.
        if (data == null || data.length < HEADER_SIZE + 4) {
            throw new IOException("ICC profile too short: " + (data == null ? 0 : data.length));
        }
        if (readInt(data, 36) != SIGNATURE) {
            throw new CodecException("Not an ICC profile: signature " + IccProfile.signature(readInt(data, 36)));
        }
        int tagCount = readInt(data, HEADER_SIZE);
        // 12L widens to long so a huge count cannot overflow; 10 tags need 128 + 4 + 120 = 252
        // bytes.
        if (tagCount < 0 || HEADER_SIZE + 4 + 12L * tagCount > data.length) {
            throw new CodecException("Bad ICC tag count: " + tagCount);
        }
        // Safe from overflow, since the check above bounds the count by the data length.
        int[] tags = new int[tagCount * 3];
        for (int i = 0; i < tags.length; i++) {
            tags[i] = readInt(data, HEADER_SIZE + 4 + 4 * i);
        }
        // Header fields at byte offsets 0, 4, 8, 12, 16, 20 and 64.
        return new IccProfile(readInt(data, 0), readInt(data, 4), readInt(data, 8), readInt(data, 12),
                readInt(data, 16), readInt(data, 20), readInt(data, 64), tags);
    }

    private static int readInt(byte[] data, int offset) {
        // Big-endian; the 0xFF masks stop sign extension of each byte.
        return (data[offset] & 0xFF) << 24 | (data[offset + 1] & 0xFF) << 16
                | (data[offset + 2] & 0xFF) << 8 | (data[offset + 3] & 0xFF);
    }
}
