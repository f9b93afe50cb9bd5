package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the samples of uncompressed TIFF pixel data: values of 1 to 32 bits,
 * the high bits of each byte first; a row starts on a byte boundary.
 */
public class BitReader2 extends InputStream {

    private final InputStream in;
    private int cache;
    private int cacheBits;

    public BitReader2(InputStream in) {
        this.in = in;
    }

    @Override
    public int read() throws IOException {
        // Some bits are still pending, so a byte read here straddles two stream bytes.
        if (cacheBits > 0) {
            return readBits(8);
        }
        return in.read();
    }

    public int readBits(int count) throws IOException {
        // Built in a long so a 32-bit read fits. After the cast, such a value with its top bit set
        // comes back negative.
        long value = 0;
        int left = count;
        while (left > 0) {
            if (cacheBits == 0) {
                int next = in.read();
                if (next < 0) {
                    throw new IOException();
                }
                cache = next;
                cacheBits = 8;
            }
            int take = Math.min(left, cacheBits);
            // Takes the highest unread bits of the byte: after 0xAB, readBits(4) gives 0xA, then
            // 0xB.
            int bits = (cache >> (cacheBits - take)) & ((1 << take) - 1);
            value = (value << take) | bits;
            cacheBits -= take;
            left -= take;
        }
        return (int) value;
    }

    /** Drops the bits left of the current byte, so that the next read starts on a byte. */
    public void alignToByte() {
        cacheBits = 0;
    }
}
