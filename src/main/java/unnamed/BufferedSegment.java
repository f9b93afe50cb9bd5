package unnamed;

import java.io.ByteArrayOutputStream;

/**
 * Bytes of a header segment gathered in memory, written out as a whole
 * once they are complete.
 */
public class BufferedSegment extends ByteArrayOutputStream {

    /** Returns the number of bytes gathered so far. */
    public int length() {
        // count is the protected byte tally of ByteArrayOutputStream, the same number size()
        // gives.
        return count;
    }
}
