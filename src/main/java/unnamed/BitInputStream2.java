package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads codes of any width up to 24 bits from a stream: with byte order 77
 * the bits of each byte are taken from the high end, else from the low end.
 */
public class BitInputStream2 extends InputStream {

    /** The end-of-information code of TIFF LZW data. */
    private static final int TIFF_END_CODE = 257;

    private final InputStream in;
    private final int byteOrder;
    private boolean tiffMode;
    /**
     * Holds bits read but not yet returned, and cacheBits counts them. With order 77 only the low
     * cacheBits bits are kept.
     */
    private long cache;
    private int cacheBits;

    public BitInputStream2(final InputStream in, final int byteOrder) {
        this.in = in;
        this.byteOrder = byteOrder;
    }

    /**
     * TIFF LZW data may end without an end code: from now on, running out of
     * data reads as the end code.
     */
    public void enableEarlyChange() {
        tiffMode = true;
    }

    @Override
    public int read() throws IOException {
        // Some bits are still pending, so the byte comes from them rather than the stream, and the
        // bit position holds.
        if (cacheBits > 0) {
            return readBits(8);
        }
        return in.read();
    }

    public int readBits(final int count) throws IOException {
        // Each step adds 8 bits, so for count up to 24 the cache holds at most 31.
        while (cacheBits < count) {
            final int next = in.read();
            if (next < 0) {
                // In this mode, end of data gives the end code even part way through a code.
                if (tiffMode) {
                    return TIFF_END_CODE;
                }
                throw new IOException();
            }
            if (byteOrder == 77) {
                cache = (cache << 8) | next;
            } else {
                cache |= (long) next << cacheBits;
            }
            cacheBits += 8;
        }
        final int mask = (1 << count) - 1;
        final int value;
        if (byteOrder == 77) {
            // With order 77 the oldest bits are the highest; otherwise they are the lowest.
            value = (int) (cache >> (cacheBits - count)) & mask;
        } else {
            value = (int) cache & mask;
            cache >>= count;
        }
        cacheBits -= count;
        if (byteOrder == 77) {
            // Drops the bits just returned, so the cache stays bounded.
            cache &= (1L << cacheBits) - 1;
        }
        return value;
    }
}
