/*
 * Tests the tag directory: values set by tag constant come back through typed getters, SHORT
 * values read from a little-endian IFD are unsigned, each directory keeps its own values and
 * refuses reads of missing ones, and the metadata tag class turns a stored number into an object.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.imageio.stream.MemoryCacheImageInputStream;

import org.junit.jupiter.api.Test;

class TagDirectoryTest {

    @Test
    void readsValuesByTagThroughTheTypedGetters() {
        TagDirectory dir = new TagDirectory();
        // A new directory has no version tag.
        assertFalse(dir.hasVersionTag());
        dir.setValue(TagDirectory.TAG_VERSION, 2);
        // A short array set directly comes back widened to an int array with its signs kept, so -2
        // stays -2.
        dir.setValue(TagDirectory.TAG_EXTRA_A, new short[] {1, -2, 3});
        dir.setValue(TagDirectory.TAG_LATITUDE_REF, "7");
        assertTrue(dir.hasVersionTag());
        assertEquals(2, dir.getVersionTag());
        assertArrayEquals(new int[] {1, -2, 3}, dir.getExtraArrayA());
        // The text "7" set as the latitude ref reads back as the int 7.
        assertEquals(7, dir.getLatitudeRef());
    }

    @Test
    void shortValuesReadFromAFileAreUnsigned() throws Exception {
        // a little-endian IFD at 8: tag 0 SHORT 40000, tag 45099 two SHORTs 65535 and 2
        ByteBuffer b = ByteBuffer.allocate(8 + 2 + 2 * 12 + 4).order(ByteOrder.LITTLE_ENDIAN);
        b.position(8);
        b.putShort((short) 2);
        // Each entry is tag, type, count, then the 4-byte value field, which holds one SHORT.
        b.putShort((short) 0).putShort(TiffField.SHORT).putInt(1).putInt(40000);
        // Two SHORTs share the 4-byte value field: 65535 in the low half and 2 in the high half,
        // which little-endian order reads first and second.
        b.putShort((short) 45099).putShort(TiffField.SHORT).putInt(2).putInt(65535 | (2 << 16));
        ImageInputWrapper in = new ImageInputWrapper(new MemoryCacheImageInputStream(new ByteArrayInputStream(b.array())));
        // The wrapper would otherwise read this buffer in its default big-endian order and get
        // other numbers.
        in.setByteOrder(ByteOrder.LITTLE_ENDIAN);
        TagDirectory dir = new TagDirectory();
        // Starts reading at offset 8, where the entry count is.
        dir.readNextOffset(in, 8);
        // 40000 is above Short.MAX_VALUE, so a signed read would give 40000 - 65536 = -25536; the
        // getter returns 40000.
        assertEquals(40000, dir.getVersionTag());
        // 65535 comes back as 65535 rather than -1, unlike the -2 that was set directly above.
        assertArrayEquals(new int[] {65535, 2}, dir.getExtraArrayA());
    }

    @Test
    void valuesAreKeptPerDirectoryAndMissingOnesRefused() {
        TagDirectory a = new TagDirectory();
        TagDirectory b = new TagDirectory();
        a.setValue(TagDirectory.TAG_ALTITUDE_REF, 1);
        assertTrue(a.hasAltitudeRef());
        // b does not see the altitude ref set on a, so each directory holds its own values.
        assertFalse(b.hasAltitudeRef());
        // Reading a tag that was never set throws instead of returning a default.
        assertThrows(IllegalArgumentException.class, b::getAltitudeRef);
    }

    @Test
    void metadataTagsConvertsStoredValues() {
        MetadataTags tags = new MetadataTags();
        tags.setValue(MetadataTags.TAG_4112, 3);
        assertTrue(tags.hasTag4112());
        // The stored 3 becomes an object whose code field is 3.
        assertEquals(3, tags.getTagObject4112().code);
        assertFalse(tags.hasTag4276());
    }
}
