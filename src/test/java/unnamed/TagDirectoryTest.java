package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class TagDirectoryTest {

    @Test
    void readsValuesByTagThroughTheTypedGetters() {
        TagDirectory dir = new TagDirectory();
        assertFalse(dir.hasVersionTag());
        dir.setValue(TagDirectory.TAG_VERSION, 2);
        dir.setValue(TagDirectory.TAG_EXTRA_A, new short[] {1, -2, 3});
        dir.setValue(TagDirectory.TAG_LATITUDE_REF, "7");
        assertTrue(dir.hasVersionTag());
        assertEquals(2, dir.getVersionTag());
        assertArrayEquals(new int[] {1, -2, 3}, dir.getExtraArrayA());
        assertEquals(7, dir.getLatitudeRef());
    }

    @Test
    void valuesAreKeptPerDirectoryAndMissingOnesRefused() {
        TagDirectory a = new TagDirectory();
        TagDirectory b = new TagDirectory();
        a.setValue(TagDirectory.TAG_ALTITUDE_REF, 1);
        assertTrue(a.hasAltitudeRef());
        assertFalse(b.hasAltitudeRef());
        assertThrows(IllegalArgumentException.class, b::getAltitudeRef);
    }

    @Test
    void metadataTagsConvertsStoredValues() {
        MetadataTags tags = new MetadataTags();
        tags.setValue(MetadataTags.TAG_4112, 3);
        assertTrue(tags.hasTag4112());
        assertEquals(3, tags.getTagObject4112().code);
        assertFalse(tags.hasTag4276());
    }
}
