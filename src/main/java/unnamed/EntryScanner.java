package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Walks the segments of a JPEG stream: after the start-of-image marker each
 * segment is a 2-byte marker, a 2-byte big-endian length (counting itself)
 * and its data, until the start of scan, after which the rest of the stream
 * is image data.
 */
public class EntryScanner extends BaseReader {

    /**
     * 77 selects big-endian order for the two-byte reads, like the TIFF "MM" mark.
     */
    private static final int MOTOROLA = 77;
    private static final int START_OF_IMAGE = 0xFFD8;
    private static final int START_OF_SCAN = 0xFFDA;
    private static final int END_OF_IMAGE = 0xFFD9;

    /** Tells the sink of each segment of the source until the sink asks to stop. */
    public void scan(final ResourceEntry source, final EntrySink sink) throws CodecException, IOException {
        final InputStream is = source.openStream();
        try {
            final byte[] soi = readBytes("", 2, is, "");
            // A stream that does not open with FFD8 is rejected, with its first two bytes in hex.
            if (readBytes("", soi, MOTOROLA) != START_OF_IMAGE) {
                throw new CodecException(Integer.toHexString(readBytes("", soi, MOTOROLA)));
            }
            while (true) {
                final byte[] markerBytes = readBytes("", 2, is, "");
                final int marker = readBytes("", markerBytes, MOTOROLA);
                // Neither marker carries a length field, and scanning stops at either one.
                if (marker == START_OF_SCAN || marker == END_OF_IMAGE) {
                    // The rest of the stream is read only when the sink asks for it.
                    if (sink.isFinished()) {
                        sink.onSegment(marker, markerBytes, read(is));
                    }
                    return;
                }
                final byte[] lengthBytes = readBytes("", 2, is, "");
                final int length = readBytes("", lengthBytes, MOTOROLA);
                // The length counts its own two bytes, so 16 means 14 data bytes and anything
                // below 2 is invalid.
                if (length < 2) {
                    throw new CodecException(Integer.toString(length));
                }
                final byte[] data = readBytes("", length - 2, is, "");
                // A false answer ends the scan before the next marker is read.
                if (!sink.processSegment(marker, markerBytes, length, lengthBytes, data)) {
                    return;
                }
            }
        } finally {
            // The stream is closed on every exit, whether by return or by exception.
            is.close();
        }
    }
}
