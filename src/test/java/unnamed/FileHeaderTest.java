/*
 * Tests FileHeader's flag bits, and writing the header to bytes and reading it back through
 * DataInput.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;

import org.junit.jupiter.api.Test;

class FileHeaderTest {

    @Test
    void flagsAreSetAndClearedOneBitAtATime() {
        FileHeader header = new FileHeader();
        header.setHidden(true);
        header.setReadOnly(true);
        // Hidden is bit 32 and read-only bit 1.
        assertEquals(32 | 1, header.getFlags());
        assertTrue(header.isHidden());
        assertFalse(header.isLocked());

        header.setHidden(false);
        header.setLocked(true);
        // Clearing hidden leaves read-only set, and locked adds bit 16.
        assertEquals(16 | 1, header.getFlags());
        assertFalse(header.isHidden());
        assertTrue(header.isReadOnly());
    }

    @Test
    void writesItsTypeAndFieldsAndReadsThemBack() {
        FileHeader header = new FileHeader();
        header.setOffsetX(-3);
        header.setHeight(480);
        header.setWidth(640);
        header.setLength(70000);
        header.setVersionCode((byte) 2);
        header.setVisible(true);

        // computeSize gives 24, the same number of bytes that readInto reports writing.
        byte[] bytes = new byte[header.computeSize()];
        assertEquals(24, header.readInto(0, bytes));
        // The type comes first, then 20: the 24 bytes less the four of type and length.
        assertEquals(0x1015, ByteUtil.toInt(bytes, 0));
        assertEquals(20, ByteUtil.toInt(bytes, 2));

        DataInput in = new DataInput(new ByteArrayInputStream(bytes));
        // The reader must first be moved onto the record before FileHeader reads its fields.
        assertTrue(in.nextRecord());
        FileHeader back = new FileHeader(in);
        assertEquals(-3, back.getOffsetX());
        assertEquals(480, back.getHeight());
        assertEquals(640, back.getWidth());
        assertEquals(70000, back.getLength());
        assertEquals(2, back.getVersionCode());
        assertTrue(back.isVisible());
        // Enabled was never set, so it reads back false.
        assertFalse(back.isEnabled());
    }
}
