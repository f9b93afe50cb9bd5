/*
 * Tests reading a directory of 12-byte tag entries from big-endian bytes and reading its fields
 * back through typed getters, including one for a field that is absent.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.imageio.stream.MemoryCacheImageInputStream;

import java.io.ByteArrayInputStream;

import org.junit.jupiter.api.Test;

class TagDirectory2Test {

    /** A directory read from bytes gives its fields as typed values. */
    @Test
    void readsTypedFields() throws Exception {
        byte[] ifd = {
            0, 2,                                  // two entries
            0, 15, 0, 3, 0, 0, 0, 1, 0x10, 0, 0, 0, // tag 15, SHORT, 1: 4096
            0, 44, 0, 3, 0, 0, 0, 1, 0, 7, 0, 0,    // tag 44, SHORT, 1: 7
            0, 0, 0, 0 };                          // no next directory
        TagDirectory2 dir = new TagDirectory2();
        // In the stream's default big-endian order the count bytes 0, 2 read as 2 and the SHORT
        // bytes 0x10, 0 read as 4096; reading starts at offset 0.
        dir.readAt(new ImageInputWrapper(new MemoryCacheImageInputStream(new ByteArrayInputStream(ifd))), 0);

        assertTrue(dir.hasFlag15());
        // The 4096 of tag 15 maps to the SIZE_4096 constant itself, checked by identity.
        assertSame(Size2.SIZE_4096, dir.getFlag15Value());
        // Tag 44's 7 comes back as an object whose code is 7.
        assertEquals(7, dir.getField44Value().getCode());
        // Tag 1 is not among the entries, so its flag is false.
        assertFalse(dir.hasFlag1());
    }
}
