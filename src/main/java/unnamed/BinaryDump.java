/*
 * Holds a block of raw marker bytes, taken either from a given array or read from a stream for a
 * given length, and prints at most 50 of them from a chosen offset.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;

/**
 * Base class for describing a block of binary data in a chunk.
 */
public abstract class BinaryDump
        extends JpegMarker {
    public final byte[] data;

    public void dump(PrintWriter ostream) {
        dumpFrom(ostream, 0);
    }

    public void dumpFrom(PrintWriter ostream, int offset) {
        int index = 0;
        // The loop stops at 50 entries or at the end of data. For example, offset 40 over 60 bytes
        // prints indices 40 to 59, 20 entries. Each label is a tab followed by the absolute index.
        while (index < 50 && (index + offset < data.length)) {
            dumpEntry(ostream, new StringBuffer().append("\t").append(index + offset).toString(),
                    data[index + offset]);
            index++;
        }
    }

    public BinaryDump(int id, byte[] data)
            throws CodecException,
            IOException {
        // The length given to the superclass is the array's length, so the two always agree.
        super(id, data.length);
        this.data = data;
    }

    public BinaryDump(int markerType, int length, InputStream istream)
            throws CodecException,
            IOException {
        super(markerType, length);
        this.data = readBytes(ParenNumberFormat.unscramble(""), length, istream, MarkerText.decryptString(""));
    }
}
