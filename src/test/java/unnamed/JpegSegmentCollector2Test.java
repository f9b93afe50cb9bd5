/*
 * Checks that JpegSegmentCollector2, driven by EntryScanner over a small in-memory JPEG, turns
 * JFIF, ICC, frame and other application segments into their record types. A marker list limits
 * which segments are kept.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import org.junit.jupiter.api.Test;

class JpegSegmentCollector2Test {

    /**
     * Writes a marker, then a big-endian length that counts its own two bytes plus the data, then
     * the data.
     */
    private static void segment(ByteArrayOutputStream out, int marker, byte[] data) {
        out.write(0xFF);
        out.write(marker);
        out.write((data.length + 2) >> 8);
        out.write(data.length + 2);
        out.write(data, 0, data.length);
    }

    private static ArrayList collect(int[] markers) throws Exception {
        ByteArrayOutputStream icc = new ByteArrayOutputStream();
        // The ICC segment is the label, then two bytes that become the record's order 1 and offset
        // 2, then the payload 42, 43.
        icc.write(ImageSource.SEGMENT_LABEL, 0, ImageSource.SEGMENT_LABEL.length);
        icc.write(new byte[] {1, 2, 42, 43}, 0, 4);

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0xFF);
        out.write(0xD8);
        segment(out, 0xE0, new byte[] {'J', 'F', 'I', 'F', 0});
        segment(out, 0xE2, icc.toByteArray());
        // Frame header: precision 8, height 0 20, width 0 30, 3 components, each with an id,
        // sampling byte and table number.
        segment(out, 0xC0, new byte[] {8, 0, 20, 0, 30, 3, 1, 0x22, 0, 2, 0x11, 1, 3, 0x11, 1});
        segment(out, 0xE5, new byte[] {5, 6});
        segment(out, 0xDA, new byte[] {0});
        // One byte of scan data, then FF D9, the end-of-image marker.
        out.write(new byte[] {1, (byte) 0xFF, (byte) 0xD9}, 0, 3);

        ArrayList found = new ArrayList();
        new EntryScanner().scan(new ByteArraySource(out.toByteArray()),
                new JpegSegmentCollector2(null, markers, found, null, false));
        return found;
    }

    @Test
    void turnsEachKindOfSegmentIntoItsRecord() throws Exception {
        ArrayList found = collect(null);
        // Four records come from JFIF, ICC, frame and APP5; the scan header yields none.
        assertEquals(4, found.size());
        assertTrue(found.get(0) instanceof JfifSegment);
        VersionedHeader icc = (VersionedHeader) found.get(1);
        assertEquals(1, icc.order);
        assertEquals(2, icc.offset);
        assertArrayEquals(new byte[] {42, 43}, icc.payload);
        ParsedRecord frame = (ParsedRecord) found.get(2);
        assertEquals(8, frame.firstValue);
        assertEquals(20, frame.secondValue);
        assertEquals(30, frame.thirdValue);
        assertEquals(3, frame.fourthValue);
        assertArrayEquals(new byte[] {5, 6}, ((AppSegment) found.get(3)).segmentData);
    }

    @Test
    void keepsOnlyTheAskedMarkers() throws Exception {
        // Markers are given in their full two-byte form, such as 0xFFC0, not as the second byte
        // alone.
        ArrayList found = collect(new int[] {0xFFC0});
        assertEquals(1, found.size());
        assertTrue(found.get(0) instanceof ParsedRecord);
    }
}
