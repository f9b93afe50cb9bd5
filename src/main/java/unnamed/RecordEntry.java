package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import com.adobe.internal.xmp.XMPConst;

/**
 * A segment of a JPEG stream: its marker, the bytes of its length and its data.
 */
public class RecordEntry extends Record2 {

    private static final int APP0 = 0xFFE0;
    private static final int APP1 = 0xFFE1;
    private static final int APP13 = 0xFFED;
    private static final int APP15 = 0xFFEF;

    public final int marker;
    public final byte[] markerBytes;
    public final byte[] lengthBytes;
    public final byte[] data;

    public RecordEntry(int marker, byte[] markerBytes, byte[] lengthBytes, byte[] data) {
        this.marker = marker;
        this.markerBytes = markerBytes;
        this.lengthBytes = lengthBytes;
        this.data = data;
    }

    /** A new segment with the data; the length counts its own two bytes. */
    public RecordEntry(int marker, byte[] data) {
        // The marker goes high byte first, and the length is big-endian data.length + 2, of which
        // only the low 16 bits are kept. For example, 100 data bytes give 0x00 0x66.
        this(marker, new byte[] {(byte) (marker >> 8), (byte) marker},
                new byte[] {(byte) ((data.length + 2) >> 8), (byte) (data.length + 2)}, data);
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        out.write(markerBytes);
        // The length bytes are written as stored and are never recomputed from data.
        out.write(lengthBytes);
        out.write(data);
    }

    /** Whether this is an application segment (APP0 to APP15). */
    public boolean isRegistered() {
        // The range is inclusive, 0xFFE0 to 0xFFEF.
        return marker >= APP0 && marker <= APP15;
    }

    /** Whether this is an APP1 segment holding XMP. */
    public boolean isSet() {
        // The identifier is the XMP namespace followed by one NUL byte.
        byte[] id = (XMPConst.NS_XMP + '\0').getBytes(StandardCharsets.US_ASCII);
        return marker == APP1 && ByteOrderedBase.startsWith(data, id);
    }

    /** Whether this is an APP1 segment holding EXIF data. */
    public boolean isExif() {
        return marker == APP1 && ByteOrderedBase.startsWith(data, JpegConstants.EXIF_IDENTIFIER);
    }

    /** Whether this is an APP13 segment holding Photoshop data. */
    public boolean isPhotoshop() {
        return marker == APP13 && new SegmentChecker().isRecognized(data);
    }
}
