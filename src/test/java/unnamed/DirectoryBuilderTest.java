/*
 * Checks that a property section built from typed entries is written as a size and count header,
 * then a directory of id and offset pairs sorted by id, then each value with its type code, and
 * that entries are keyed by id. Entries are added in descending id order, and the bytes are read
 * back at fixed offsets with ByteUtil.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayOutputStream;

import org.junit.jupiter.api.Test;

class DirectoryBuilderTest {

    @Test
    void writesTheDirectoryThenTheTypedValuesInIdOrder() throws Exception {
        DirectoryBuilder section = new DirectoryBuilder();
        section.addStringEntry(9, "ab");
        section.addInt(5, 0x01020304);
        section.addFlag(3, true);

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The 64 bytes trace as: 8 for size and count, 24 for three 8-byte directory pairs, 8 for
        // the boolean, 8 for the int, and 4 + 4 + 3 * 2 = 14 for the string, rounded up to 16 so
        // the total stays a multiple of 4.
        assertEquals(64, section.writeTo(out));
        byte[] b = out.toByteArray();
        assertEquals(64, b.length);
        assertEquals(64, ByteUtil.getInt(b, 0));
        assertEquals(3, ByteUtil.getInt(b, 4));
        // directory: id and offset of each property, lowest id first
        int[] ids = {3, 5, 9};
        // Offsets count from the start of the section, so the first value sits right after the 8 +
        // 24 = 32 bytes of header and directory.
        int[] offsets = {32, 40, 48};
        for (int i = 0; i < 3; i++) {
            assertEquals(ids[i], ByteUtil.getInt(b, 8 + 8 * i));
            assertEquals(offsets[i], ByteUtil.getInt(b, 12 + 8 * i));
        }
        // a boolean: type 11, 0xFFFF, padded to 4 bytes
        assertEquals(11, ByteUtil.getInt(b, 32));
        // toInt reads the 16-bit fields, such as the boolean and each character at 2-byte steps,
        // where getInt reads 32 bits.
        assertEquals(0xFFFF, ByteUtil.toInt(b, 36));
        // an int: type 3 and the value
        assertEquals(3, ByteUtil.getInt(b, 40));
        assertEquals(0x01020304, ByteUtil.getInt(b, 44));
        // a string: type 31, the character count with the closing 0, 16-bit characters
        assertEquals(31, ByteUtil.getInt(b, 48));
        assertEquals(3, ByteUtil.getInt(b, 52));
        assertEquals('a', ByteUtil.toInt(b, 56));
        assertEquals('b', ByteUtil.toInt(b, 58));
        assertEquals(0, ByteUtil.toInt(b, 60));
        assertEquals(64, section.getSize());
    }

    @Test
    void aNewValueReplacesTheOneWithTheSameId() throws Exception {
        DirectoryBuilder section = new DirectoryBuilder();
        section.addInt(5, 1);
        // A second value under the same id replaces the first rather than adding an entry, so the
        // count stays 1 and the later value wins.
        section.addValue(5, Integer.valueOf(2));
        assertEquals(1, section.getEntryCount());
        assertEquals(2, section.getEntry(5L));
        section.removeEntry(5L);
        assertEquals(0, section.getEntryCount());
    }

    @Test
    void aValueOfAnUnknownKindIsRefused() {
        DirectoryBuilder section = new DirectoryBuilder();
        // A Double has no type code in this section, so addValue throws ChainedException2 instead
        // of storing it.
        assertThrows(ChainedException2.class, () -> section.addValue(4, Double.valueOf(1.5)));
    }
}
