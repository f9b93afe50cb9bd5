package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the header block of a compound file: the block size and where the
 * allocation tables, the directory and the small-block table start.
 */
public class HeaderReader {

    private static final long SIGNATURE = -2226271756974174256L;
    private static final int HEADER_SIZE = 512;
    // the header lists at most this many allocation table blocks itself
    private static final int LISTED_FAT_BLOCKS = 109;

    private final BlockSizeInfo options;
    private final byte[] data;

    public HeaderReader(InputStream in) throws IOException {
        data = new byte[HEADER_SIZE];
        int read = StreamUtils.readFully(in, data);
        // The whole 512-byte header must be there; anything shorter fails.
        if (read != HEADER_SIZE) {
            throw new IOException(Wave.decode("") + (read < 0 ? 0 : read) + Wave.decode(""));
        }
        // The first eight bytes must equal the signature.
        if (new LongField(0, data).getValue() != SIGNATURE) {
            throw new IOException(Wave.decode(""));
        }
        // The block size comes as a shift at offset 30; only the two known values are accepted.
        short shift = ByteUtil.readShort(data, 30);
        if (shift == StorageDefaults.LARGE.getShiftValue()) {
            options = StorageDefaults.LARGE;
            // the rest of the first big block is padding
            byte[] padding = new byte[options.getBlockSize() - HEADER_SIZE];
            // Reads the block size minus 512 bytes, so the stream stands after the whole first
            // block.
            StreamUtils.readFully(in, padding);
        } else if (shift == StorageDefaults.STANDARD.getShiftValue()) {
            options = StorageDefaults.STANDARD;
        } else {
            throw new IOException(Wave.decode("") + shift);
        }
    }

    public BlockSizeInfo getOptions() {
        return options;
    }

    /** The number of allocation table blocks */
    public int getFatCount() {
        return ByteUtil.readInt(data, 44);
    }

    public int getDirectoryStart() {
        return ByteUtil.readInt(data, 48);
    }

    public int getMiniFatStart() {
        return ByteUtil.readInt(data, 60);
    }

    /** The first block of the list of further allocation table blocks */
    public int getDifatStart() {
        return ByteUtil.readInt(data, 68);
    }

    public int getDifatCount() {
        return ByteUtil.readInt(data, 72);
    }

    /** The allocation table blocks that the header lists itself */
    public int[] getFatArray() {
        // Clamped to 0..109: a negative count gives an empty array and a count of 120 gives only
        // the 109 listed here.
        int count = Math.max(0, Math.min(getFatCount(), LISTED_FAT_BLOCKS));
        int[] result = new int[count];
        for (int i = 0; i < count; i++) {
            // Four bytes per entry from offset 76: entry 108 sits at 508, the last in the 512
            // bytes.
            result[i] = ByteUtil.readInt(data, 76 + 4 * i);
        }
        return result;
    }
}
