package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;

import javax.imageio.stream.ImageInputStream;

// A buffer that a stream's bytes are read into, a block at a time.
// Also a decoder of the hidden strings: gives its argument back unchanged.
public class LineStrings {
    /**
     * Grows in fill but never shrinks; bytes past the buffer's limit are left over from earlier
     * reads.
     */
    private byte[] data;
    private ByteBuffer buffer;

    /** @param size the number of bytes the buffer holds at first */
    public LineStrings(int size) {
        // A negative size gives an empty array, so the first fill allocates one.
        data = new byte[Math.max(0, size)];
        buffer = ByteBuffer.wrap(data, 0, 0);
    }

    /** Reads the next size bytes of the stream into the buffer, which then holds just them. */
    public void fill(ImageInputStream in, int size) throws IOException {
        // Reallocated only when too small, so a smaller fill reuses the larger array.
        if (data.length < size) {
            data = new byte[size];
        }
        in.readFully(data, 0, size);
        buffer = ByteBuffer.wrap(data, 0, size);
    }

    public ByteBuffer getBuffer() {
        return buffer;
    }

    public static String decode(String s) {
        return s;
    }

    public static String get(String s) {
        return s;
    }

    public static String unscramble(String s) {
        return s;
    }
}
