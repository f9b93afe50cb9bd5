package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

/**
 * Reads numbers and bytes from byte arrays and streams in either byte order:
 * 77 ('M', the high byte first) or any other value, 73 ('I'), for the low
 * byte first. A stream that ends too early throws an IOException with the
 * given message.
 */
public class BaseReader {

    /**
     * Only 77 selects the high byte first; every other value, not only 73, reads the low byte
     * first.
     */
    private static final int BIG_ENDIAN = 77;

    /** Whether the reader prints what it reads. */
    protected boolean DEBUG;

    private static int read(final InputStream is, final String exception) throws IOException {
        // read() gives -1 at the end of the stream; this turns it into an IOException with the
        // caller's message instead of a -1 byte.
        final int b = is.read();
        if (b < 0) {
            throw new IOException(exception);
        }
        return b;
    }

    private static int combine(final int[] b, final int byteOrder) {
        // Bytes {0x12, 0x34} give 0x1234 in order 77 and 0x3412 otherwise. Four bytes fill the
        // whole int, so a top byte of 0x80 or more gives a negative value; 2 and 3 bytes never do.
        int value = 0;
        if (byteOrder == BIG_ENDIAN) {
            for (int i = 0; i < b.length; i++) {
                value = (value << 8) | b[i];
            }
        } else {
            for (int i = b.length - 1; i >= 0; i--) {
                value = (value << 8) | b[i];
            }
        }
        return value;
    }

    private static int fromArray(final byte[] bytes, final int index, final int count, final int byteOrder) {
        final int[] b = new int[count];
        for (int i = 0; i < count; i++) {
            // Masked to 0..255 so a negative byte does not spread its sign bits over the value.
            b[i] = 0xFF & bytes[index + i];
        }
        return combine(b, byteOrder);
    }

    private static int fromStream(final InputStream is, final int count, final String exception, final int byteOrder)
            throws IOException {
        final int[] b = new int[count];
        for (int i = 0; i < count; i++) {
            b[i] = read(is, exception);
        }
        return combine(b, byteOrder);
    }

    /** Reads one byte from the stream. */
    public final int readValue(final String name, final InputStream is, final String exception) throws IOException {
        // The cast makes the byte signed: 255 comes back as -1.
        return (byte) read(is, exception);
    }

    /** A 2-byte number from the start of the array. */
    public final int readBytes(final String name, final byte[] bytes, final int byteOrder) {
        return fromArray(bytes, 0, 2, byteOrder);
    }

    /** A 2-byte number from the array at the index. */
    public final int readWithOrder(final String name, final byte[] bytes, final int index, final int byteOrder) {
        return fromArray(bytes, index, 2, byteOrder);
    }

    /** A 2-byte number from the stream. */
    public final int readStream(final String name, final InputStream is, final String exception, final int byteOrder)
            throws IOException {
        return fromStream(is, 2, exception, byteOrder);
    }

    /** A 3-byte number from the stream. */
    public final int writeStreamWithOrder(final String name, final InputStream is, final String exception,
            final int byteOrder) throws IOException {
        return fromStream(is, 3, exception, byteOrder);
    }

    /** A 4-byte number from the start of the array. */
    public final int writeBytes(final String name, final byte[] bytes, final int byteOrder) {
        return fromArray(bytes, 0, 4, byteOrder);
    }

    /** A 4-byte number from the array at the index. */
    public final int writeWithOrder(final String name, final int index, final byte[] bytes, final int byteOrder) {
        return fromArray(bytes, index, 4, byteOrder);
    }

    /** A 4-byte number from the stream. */
    public final int writeStream(final String name, final InputStream is, final String exception, final int byteOrder)
            throws IOException {
        return fromStream(is, 4, exception, byteOrder);
    }

    /** The 2 bytes of the number in the byte order. */
    public final byte[] toBytesWithOrder(final int value, final int byteOrder) {
        if (byteOrder == BIG_ENDIAN) {
            // Only the low 16 bits are kept; 0x1234 gives {0x12, 0x34} in order 77 and {0x34,
            // 0x12} otherwise.
            return new byte[] { (byte) (value >> 8), (byte) value };
        }
        return new byte[] { (byte) value, (byte) (value >> 8) };
    }

    /** Reads length bytes from the stream. */
    public final byte[] readBytes(final String name, final int length, final InputStream is, final String exception)
            throws IOException {
        final byte[] result = new byte[length];
        int read = 0;
        while (read < length) {
            // read may return fewer bytes than asked, so the loop runs until length bytes are in;
            // -1 before that throws.
            final int n = is.read(result, read, length - read);
            if (n < 0) {
                throw new IOException(exception);
            }
            read += n;
        }
        return result;
    }

    /** Reads length bytes of the file from the position. */
    public final byte[] readBytes(final RandomAccessFile raf, final long pos, final int length, final String exception)
            throws IOException {
        // Checked before seeking, so a file that is too short throws with the caller's message
        // rather than failing inside readFully. pos + length is computed as a long.
        if (pos < 0 || length < 0 || pos + length > raf.length()) {
            throw new IOException(exception);
        }
        raf.seek(pos);
        final byte[] result = new byte[length];
        raf.readFully(result);
        return result;
    }

    /** Reads the stream to its end. */
    public final byte[] read(final InputStream is) throws IOException {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        final byte[] buffer = new byte[4096];
        int n;
        // The loop ends at the end of the stream, which read gives as -1.
        while ((n = is.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Skips length bytes of the stream. */
    public final void skipTo(final InputStream is, final int length) throws IOException {
        long left = length;
        while (left > 0) {
            // skip may skip nothing without the stream having ended; one byte is then read to tell
            // the two apart, and the end throws an IOException with no message.
            final long skipped = is.skip(left);
            if (skipped <= 0) {
                if (is.read() < 0) {
                    throw new IOException();
                }
                left--;
            } else {
                left -= skipped;
            }
        }
    }

    /** Skips length bytes of the stream; a stream that ends first throws with the message. */
    public final void skipBytes(final InputStream is, final int length, final String exception) throws IOException {
        // Reads one byte at a time so a stream that ends early throws with the message.
        for (int i = 0; i < length; i++) {
            read(is, exception);
        }
    }

    /** Reads the expected bytes from the stream; other bytes throw a CodecException with the message. */
    public final void readAndVerifyBytes(final InputStream is, final byte[] expected, final String exception)
            throws CodecException, IOException {
        for (final byte b : expected) {
            // Both sides are compared as signed bytes, so an expected (byte) 0xFF matches a read
            // 255.
            if ((byte) read(is, exception) != b) {
                throw new CodecException(exception);
            }
        }
    }

    private static void put(final byte[] bytes, final int index, final int count, final int value, final int byteOrder) {
        for (int i = 0; i < count; i++) {
            // Byte i is the i-th lowest byte of the value. Order 77 puts it at count - 1 - i, any
            // other order at i: 0x01020304 in order 77 gives 01 02 03 04.
            final int k = byteOrder == BIG_ENDIAN ? count - 1 - i : i;
            bytes[index + k] = (byte) (value >> (8 * i));
        }
    }

    /** A 4-byte IEEE float from the start of the array. */
    public final float toFloat(final String name, final byte[] bytes, final int byteOrder) {
        return Float.intBitsToFloat(fromArray(bytes, 0, 4, byteOrder));
    }

    /** count 4-byte IEEE floats of the array from the index. */
    public final float[] toFloats(final String name, final byte[] bytes, final int start, final int count,
            final int byteOrder) {
        final float[] result = new float[count];
        for (int i = 0; i < count; i++) {
            result[i] = Float.intBitsToFloat(fromArray(bytes, start + 4 * i, 4, byteOrder));
        }
        return result;
    }

    /** The 4 bytes of the float in the byte order. */
    public final byte[] toBytes(final float value, final int byteOrder) {
        return toBytes(new float[] { value }, byteOrder);
    }

    public final byte[] toBytes(final float[] values, final int byteOrder) {
        final byte[] result = new byte[4 * values.length];
        for (int i = 0; i < values.length; i++) {
            // Raw bits keep the exact bit pattern of a NaN instead of folding it into one NaN.
            put(result, 4 * i, 4, Float.floatToRawIntBits(values[i]), byteOrder);
        }
        return result;
    }

    /** A rational (4-byte numerator, then 4-byte denominator) from the start of the array. */
    public final Rational2 toRational(final String name, final byte[] bytes, final int byteOrder) {
        return toRationals(name, bytes, 0, 1, byteOrder)[0];
    }

    /** count rationals of the array from the index. */
    public final Rational2[] toRationals(final String name, final byte[] bytes, final int start, final int count,
            final int byteOrder) {
        final Rational2[] result = new Rational2[count];
        for (int i = 0; i < count; i++) {
            // Each rational takes 8 bytes: rational i starts at start + 8 * i, its denominator 4
            // bytes later.
            result[i] = new Rational2(fromArray(bytes, start + 8 * i, 4, byteOrder),
                    fromArray(bytes, start + 8 * i + 4, 4, byteOrder));
        }
        return result;
    }

    /** The 8 bytes of each numerator and denominator pair in the byte order. */
    public final byte[] toBytes(final int[] numerators, final int[] denominators, final int byteOrder) {
        // Sized by the numerators; denominators must hold at least as many entries.
        final byte[] result = new byte[8 * numerators.length];
        for (int i = 0; i < numerators.length; i++) {
            put(result, 8 * i, 4, numerators[i], byteOrder);
            put(result, 8 * i + 4, 4, denominators[i], byteOrder);
        }
        return result;
    }

    public final byte[] toBytes(final Rational2 value, final int byteOrder) {
        return toBytes(new Rational2[] { value }, byteOrder);
    }

    public final byte[] toBytes(final Rational2[] values, final int byteOrder) {
        final int[] numerators = new int[values.length];
        final int[] denominators = new int[values.length];
        for (int i = 0; i < values.length; i++) {
            numerators[i] = values[i].getNumerator();
            denominators[i] = values[i].getDenominator();
        }
        return toBytes(numerators, denominators, byteOrder);
    }

    /** Whether the reader prints what it reads. */
    public boolean isVerbose() {
        return DEBUG;
    }

    /** Whether length bytes of a from aStart equal those of b from bStart. */
    public static boolean regionMatches(final byte[] a, final int aStart, final byte[] b, final int bStart,
            final int length) {
        // A region that runs past the end of either array gives false instead of an exception.
        if (a.length < aStart + length || b.length < bStart + length) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            if (a[aStart + i] != b[bStart + i]) {
                return false;
            }
        }
        return true;
    }
}
