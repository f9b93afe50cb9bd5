package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes little-endian numbers to a stream; each method gives the number of bytes written.
 */
public final class StreamWriter {

    /**
     * Only static methods; no instances.
     */
    private StreamWriter() {
    }

    // Decoder of the hidden strings: gives its argument back unchanged.
    public static String decode(String s) {
        // Both return the same reference, null included.
        return s;
    }

    public static String decrypt(String s) {
        return s;
    }

    public static int writeShort(OutputStream out, short value) throws IOException {
        // Low byte first: 0x1234 writes 34 12.
        out.write(value & 0xFF);
        // The short is sign-extended before the shift; the mask keeps one byte, so -1 writes FF
        // FF.
        out.write((value >>> 8) & 0xFF);
        return 2;
    }

    public static int writeInt(OutputStream out, int value) throws IOException {
        out.write(value & 0xFF);
        out.write((value >>> 8) & 0xFF);
        out.write((value >>> 16) & 0xFF);
        out.write((value >>> 24) & 0xFF);
        return 4;
    }

    /** The low 32 bits of value, as an unsigned 4-byte number */
    public static int writeLong(OutputStream out, long value) throws IOException {
        // 0x100000002L writes 02 00 00 00.
        return writeInt(out, (int) value);
    }

    public static int write(OutputStream out, long value) throws IOException {
        return writeLong(out, value);
    }

    public static int writeBuffer(OutputStream out, DataBuffer2 buffer) throws IOException {
        byte[] bytes = buffer.getBytes();
        // The whole array is written; its length is the count.
        out.write(bytes);
        return bytes.length;
    }
}
