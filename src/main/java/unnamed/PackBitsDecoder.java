package unnamed;

import java.io.ByteArrayOutputStream;

/**
 * PackBits run-length coding (TIFF compression 32773): a header byte n in
 * 0..127 is followed by n + 1 literal bytes, n in -127..-1 by one byte to be
 * repeated 1 - n times; -128 is skipped.
 * Also the decoder of the hidden strings: decode(String) gives its argument back unchanged.
 */
public class PackBitsDecoder {

    /** Decodes the data until expected bytes have been produced. */
    public byte[] decode(final byte[] data, final int expected) throws CodecException {
        // A negative expected throws IllegalArgumentException here. With 0 the loop never runs and
        // the result is empty.
        final ByteArrayOutputStream out = new ByteArrayOutputStream(expected);
        int i = 0;
        // Stops once expected bytes exist, so input after that point is ignored.
        while (out.size() < expected) {
            if (i >= data.length) {
                // The input ran out first. The message is the number of bytes produced so far.
                throw new CodecException(Integer.toString(out.size()));
            }
            // byte is signed, so n already lies in -128..127.
            final int n = data[i++];
            if (n >= 0) {
                final int count = n + 1;
                // A literal that runs past the input fails. The message is the index just after
                // the header.
                if (i + count > data.length) {
                    throw new CodecException(Integer.toString(i));
                }
                out.write(data, i, count);
                i += count;
            } else if (n != -128) {
                if (i >= data.length) {
                    throw new CodecException(Integer.toString(i));
                }
                final int b = data[i++];
                // n = -3 repeats the byte 4 times.
                for (int k = 0; k < 1 - n; k++) {
                    out.write(b);
                }
            }
        }
        final byte[] result = out.toByteArray();
        // A last run or literal may end past expected. With expected 3 and a header of 4, five
        // bytes are written and the last two cut off.
        if (result.length == expected) {
            return result;
        }
        final byte[] trimmed = new byte[expected];
        System.arraycopy(result, 0, trimmed, 0, expected);
        return trimmed;
    }

    /** Encodes the data. */
    public byte[] compress(final byte[] data) {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        int i = 0;
        while (i < data.length) {
            // a run of at least two equal bytes
            int run = 1;
            // Runs are capped at 128, because 1 - 128 = -127 is the lowest run header.
            while (i + run < data.length && run < 128 && data[i + run] == data[i]) {
                run++;
            }
            if (run > 1) {
                // write(int) keeps the low 8 bits, so a run of 128 stores header -127.
                out.write(1 - run);
                out.write(data[i]);
                i += run;
                continue;
            }
            // literal bytes up to the next run of two
            int start = i;
            int count = 0;
            // The literal stops before a pair of equal bytes, so A B B gives literal A (header 0)
            // and then a run of two B (header -1).
            while (i < data.length && count < 128
                    && (i + 1 >= data.length || data[i] != data[i + 1])) {
                i++;
                count++;
            }
            if (count == 0) {
                continue;
            }
            // A count of 1..128 gives a header of 0..127.
            out.write(count - 1);
            out.write(data, start, count);
        }
        // Empty input gives empty output.
        return out.toByteArray();
    }

    /**
     * Returns the same reference and has no tie to the codec methods.
     */
    public static String decode(String s) {
        return s;
    }
}
