/*
 * Checks that JpegXmpWriter.updateXmp swaps the XMP text of an APP1 segment and leaves every other
 * byte in place. Also checks how EncoderParams parses segments, filters them, and builds a marker
 * with its length.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import com.adobe.internal.xmp.XMPConst;
import org.junit.jupiter.api.Test;

class JpegXmpWriterTest {

    private static void segment(ByteArrayOutputStream out, int marker, byte[] data) {
        out.write(0xFF);
        out.write(marker);
        out.write((data.length + 2) >> 8);
        out.write(data.length + 2);
        out.write(data, 0, data.length);
    }

    private static byte[] xmp(String text) {
        // XMP data is the namespace text, a NUL byte, then the packet, as US-ASCII.
        return (XMPConst.NS_XMP + '\0' + text).getBytes(StandardCharsets.US_ASCII);
    }

    /**
     * Builds start-of-image, JFIF APP0, an optional APP1, a quantization table, a scan header,
     * three scan bytes and end-of-image.
     */
    private static byte[] jpeg(byte[] app1) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0xFF);
        out.write(0xD8);
        segment(out, 0xE0, new byte[] {'J', 'F', 'I', 'F', 0});
        if (app1 != null) {
            segment(out, 0xE1, app1);
        }
        segment(out, 0xDB, new byte[] {1, 2, 3});
        segment(out, 0xDA, new byte[] {4, 5});
        out.write(new byte[] {9, 8, 7, (byte) 0xFF, (byte) 0xD9}, 0, 5);
        return out.toByteArray();
    }

    @Test
    void replacesTheXmpSegmentAfterTheLastApplicationSegment() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new JpegXmpWriter().updateXmp(new ByteArraySource(jpeg(xmp("<old/>"))), out, "<new/>");
        // The expected output is the same file built with the new packet, so any shift of other
        // segments or changed bytes fails the comparison.
        assertArrayEquals(jpeg(xmp("<new/>")), out.toByteArray());
    }

    @Test
    void segmentFiltersTellTheKindsApart() throws Exception {
        EncoderParams params = new EncoderParams();
        // The EXIF identifier plus one trailing zero byte forms the APP1 payload.
        byte[] exif = new byte[JpegConstants.EXIF_IDENTIFIER.length + 1];
        System.arraycopy(JpegConstants.EXIF_IDENTIFIER, 0, exif, 0, JpegConstants.EXIF_IDENTIFIER.length);
        List pieces = params.parse(new StreamSource(new java.io.ByteArrayInputStream(jpeg(exif)), null)).segments;
        // removeMarkers drops exactly one piece from this file, while removeOthers keeps all of
        // them.
        assertEquals(pieces.size() - 1, params.removeMarkers(pieces).size());
        assertEquals(pieces.size(), params.removeOthers(pieces).size());
        RecordEntry exifSegment = (RecordEntry) pieces.get(1);
        assertTrue(exifSegment.isExif() && exifSegment.isRegistered());
        // Marker 0xFFE1 and length 8 are written big-endian as FF E1 00 08.
        assertArrayEquals(new byte[] {(byte) 0xFF, (byte) 0xE1, 0, 8}, EncoderParams.buildMarker(0xFFE1, 8));
    }
}
