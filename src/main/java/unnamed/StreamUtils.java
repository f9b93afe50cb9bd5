package unnamed;

// Decoder of the hidden strings: gives its argument back unchanged.
public class StreamUtils {
    /**
     * Reads until the buffer is full or the stream ends.
     * @return the number of bytes read, -1 if the stream had ended before any
     */
    public static int readFully(java.io.InputStream in, byte[] b) throws java.io.IOException {
        // An empty buffer gives 0 without reading.
        int total = 0;
        while (total < b.length) {
            int got = in.read(b, total, b.length - total);
            if (got < 0) {
                // A count below b.length means the stream ended part way.
                return total == 0 ? -1 : total;
            }
            total += got;
        }
        return total;
    }

    public static String decode(String s) {
        return s;
    }

    public static String decodeText(String s) {
        return s;
    }
}
