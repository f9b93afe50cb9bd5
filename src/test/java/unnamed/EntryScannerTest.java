/*
 * Scans hand-built JPEG byte streams with EntryScanner using different sinks. A collector gathers
 * the bytes that follow the Exif identifier, and filters set a flag when an Exif segment is
 * present. A sink receives the image data that follows the start-of-scan marker. Input that isn't
 * a JPEG, or that is cut off partway, fails.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class EntryScannerTest {

    private static ResourceEntry source(byte[] bytes) {
        // Only the length, stream and whole-content answers are real; readRange returns null and
        // the MIME type is null.
        return new ResourceEntry("") {
            public String getMimeType() { return null; }
            public long getLength() { return bytes.length; }
            public byte[] readRange(int from, int length) { return null; }
            public InputStream openStream() { return new ByteArrayInputStream(bytes); }
            public byte[] readAll() { return bytes; }
        };
    }

    private static void segment(ByteArrayOutputStream out, int marker, byte[] data) {
        out.write(0xFF);
        out.write(marker);
        // The segment length is big-endian and counts its own two bytes plus the data, so 3 data
        // bytes give 5.
        out.write((data.length + 2) >> 8);
        out.write(data.length + 2);
        out.write(data, 0, data.length);
    }

    private static byte[] jpeg(boolean withExif) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A JPEG starts with the marker FF D8, then the APP0 (FF E0) and APP1 (FF E1) segments
        // follow.
        out.write(0xFF);
        out.write(0xD8);
        segment(out, 0xE0, new byte[] { 1, 2, 3 });
        if (withExif) {
            byte[] exif = new byte[JpegConstants.EXIF_IDENTIFIER.length + 4];
            System.arraycopy(JpegConstants.EXIF_IDENTIFIER, 0, exif, 0, JpegConstants.EXIF_IDENTIFIER.length);
            // The Exif payload after the identifier is 'I', 0, 0, 9, which is exactly what the
            // collector must hand back.
            exif[exif.length - 4] = 'I';
            exif[exif.length - 1] = 9;
            segment(out, 0xE1, exif);
        }
        // Start of scan (FF DA) is written without a length, and the bytes after it, 5, 6 and 7,
        // are the image data.
        out.write(0xFF);
        out.write(0xDA);
        out.write(new byte[] { 5, 6, 7 }, 0, 3);
        return out.toByteArray();
    }

    @Test
    void collectsTheExifDataOfAJpeg() throws Exception {
        List<Object> found = new ArrayList<>();
        new EntryScanner().scan(source(jpeg(true)), new JpegSegmentCollector(null, found));

        assertEquals(1, found.size());
        assertArrayEquals(new byte[] { 'I', 0, 0, 9 }, (byte[]) found.get(0));
    }

    @Test
    void filtersTellWhetherThereIsExif() throws Exception {
        boolean[] flag = new boolean[1];
        new EntryScanner().scan(source(jpeg(true)), new JpegExifFilter(null, flag));
        assertTrue(flag[0]);

        boolean[] none = new boolean[1];
        new EntryScanner().scan(source(jpeg(false)), new ExifSegmentFilter(null, none));
        assertFalse(none[0]);
    }

    @Test
    void imageDataGoesToASinkThatWantsIt() throws Exception {
        List<byte[]> data = new ArrayList<>();
        EntrySink sink = new EntrySink() {
            public boolean isDone() { return true; }
            // The sink accepts every segment, yet the first entry it gets is the scan data, so the
            // APP0 segment never reached onEntry.
            public boolean accept(int m, byte[] mb, int len, byte[] lb, byte[] d) { return true; }
            public void onEntry(int m, byte[] mb, byte[] d) { data.add(d); }
        };
        new EntryScanner().scan(source(jpeg(false)), sink);
        assertArrayEquals(new byte[] { 5, 6, 7 }, data.get(0));
    }

    @Test
    void notAJpegOrCutShortFails() {
        // The first two bytes are not FF D8, so the scan throws CodecException.
        assertThrows(CodecException.class, () -> new EntryScanner().scan(source(new byte[] { 0, 1, 2 }), new JpegExifFilter(null, new boolean[1])));
        byte[] cut = jpeg(true);
        // 12 bytes hold the 2-byte start marker, the 7-byte APP0 segment, and FF E1 with one
        // length byte, so the APP1 length is cut off.
        byte[] shortened = java.util.Arrays.copyOf(cut, 12);
        assertThrows(IOException.class, () -> new EntryScanner().scan(source(shortened), new JpegExifFilter(null, new boolean[1])));
    }
}
