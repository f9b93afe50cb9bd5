package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A JPEG application segment (APPn) whose body is kept as read.
 */
public class AppSegment extends JpegMarker {

    /** The bytes of the segment after its length field. */
    public final byte[] segmentData;

    public AppSegment(int marker, byte[] data) throws CodecException, IOException {
        // The whole array is the body, so its length is passed on as the segment length.
        this(marker, data.length, new ByteArrayInputStream(data));
    }

    public AppSegment(int marker, int length, InputStream is) throws CodecException, IOException {
        super(marker, length);
        // Keeps exactly length bytes from the stream as the body.
        this.segmentData = readBytes("", length, is, "");
    }

    @Override
    public String describe() {
        return getMarkerName();
    }
}
