package unnamed;

import java.io.IOException;

/**
 * Reads the header that some raw formats put before their TIFF structure.
 * This one stands for formats without such a header: it reads nothing and
 * its header has no length; subclasses read the header of their format.
 * Also the decoder of the hidden strings: decode and unscramble give their argument back unchanged.
 */
public class StringDecoder2 {

    /** The length of the header, 0 when there is none. */
    public int getHeaderLength() {
        // 0 means the TIFF structure starts at the first byte.
        return 0;
    }

    public int getLength() {
        // Follows getHeaderLength, so a subclass need only override that.
        return getHeaderLength();
    }

    /** Reads the header from the start of the input. */
    public void readHeader(final ImageInput input) throws IOException {
    }

    /** Reads the header from the input. */
    public void readFrom(final ImageInput input) throws IOException {
    }

    /**
     * Both return the same reference, null included.
     */
    public static String decode(String s) {
        return s;
    }

    public static String unscramble(String s) {
        return s;
    }
}
