package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * A segment of an image stream read field by field: its marker gives its type name, and its
 * one-byte fields are read from the stream.
 */
public abstract class StructReader extends JpegMarker {

    protected StructReader(int markerCode, int segmentLength) {
        super(markerCode, segmentLength);
    }

    /**
     * Always the marker's name, so a segment's type name follows its marker code.
     */
    public String getTypeName() {
        return getMarkerName();
    }

    /** One byte of the segment; the name and the message say what it is if the stream ends */
    protected final int readInt(String name, InputStream in, String message) throws IOException {
        // Passes all three arguments straight to readValue.
        return readValue(name, in, message);
    }
}
