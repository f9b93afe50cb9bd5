/*
 * Table-driven bit reader. readTable loads 13 short minima and 13 byte lengths and fills a
 * 4096-entry table. Each entry in group i records that group's code length and symbol i.
 * decodeSymbol shifts input bytes into a buffer with the oldest bits highest and peeks bitCount
 * bits. It then consumes either all of them, or only the table length for that index while
 * returning the table's symbol. The bit buffer persists across calls, and table mode needs
 * readTable first.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;

public class LzwTableDecoder {
    private final int[] lengths;
    private final byte[] values;
    private int bitBuffer = 0;
    private int bitsInBuffer = 0;
    private boolean endOfStream = false;
    private static final String className = LzwTableDecoder.class.getName();

    private static final Logger logger = Logger.getLogger(className);

    public LzwTableDecoder() {
        lengths = new int[4096];
        values = new byte[4096];
    }

    public void readTable(@Nonnull final DataInputStream in) throws IOException {
        final short[] minima = new short[13];
        final short[] lenghts = new short[13];
        for (int i = 0; i < minima.length; ++i) {
            minima[i] = in.readShort();
            if (minima[i] < 0 || minima[i] >= lengths.length)
                throw new IOException("Invalid table minimum: " + minima[i]);
        }
        for (int i = 0; i < lenghts.length; ++i) lenghts[i] = (short) in.readByte();
        for (int i = 0; i < lenghts.length; ++i)
            for (int j = minima[i]; j <= (minima[i] + (lengths.length >> lenghts[i]) - 1 & lengths.length - 1); ++j) {
                lengths[j] = lenghts[i];
                values[j] = (byte) i;
            }
    }

    public int decodeSymbol(@Nonnegative final int bitCount, final boolean useTable,
                            @Nonnull final ImageInput iis, final boolean handlingFFByte) throws IOException {
        int symbol, value;

        // A zero-bit request returns 0 without reading any input.
        if (bitCount == 0 || bitsInBuffer < 0)
            return 0;

        while (!endOfStream && bitsInBuffer < bitCount) {
            if ((value = (iis.read() & 0xFF)) == -1) break;
            // With handlingFFByte, 0xFF followed by 0 keeps 0xFF as data and drops the 0. 0xFF
            // followed by any other byte consumes both bytes and ends input for every later call.
            if (endOfStream = (handlingFFByte && value == 0xFF) && iis.read() != 0) break;
            bitBuffer = (bitBuffer << 8) | (value & 0xFF);
            bitsInBuffer += 8;
        }
        // Shifting left drops the bits above the bitsInBuffer valid ones, and the unsigned right
        // shift keeps the first bitCount of them. With 12 valid bits and bitCount 9 that means a
        // shift left by 20, then right by 23.
        symbol = (bitBuffer << 32 - bitsInBuffer) >>> 32 - bitCount;

        if (useTable) {
            // Only the code's table length is consumed, so leftover peeked bits stay for the next
            // call. The peeked value indexes the 4096-entry table, so table mode needs bitCount of
            // at most 12.
            bitsInBuffer -= lengths[symbol];
            symbol = values[symbol] & 0xFF;
        } else {
            bitsInBuffer -= bitCount;
        }
        assert bitsInBuffer >= 0;
        return symbol;
    }
}
