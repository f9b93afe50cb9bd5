package unnamed;

import com.drew.imaging.jpeg.JpegSegmentType;

/**
 * Names the markers of JPEG segments for the log.
 */
public class LogCodec {

    /** The name of the segment type of the marker, or the marker in hexadecimal when it has none. */
    public static String describe(final int marker) {
        // Only the low byte is looked up, so markers 0x1D8 and 0xD8 get the same type name.
        final JpegSegmentType type = JpegSegmentType.fromByte((byte) (marker & 0xFF));
        return type != null ? type.name() : Integer.toHexString(marker);
    }
}
