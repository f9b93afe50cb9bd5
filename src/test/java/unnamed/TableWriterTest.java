/*
 * Tests the property-set writer: it writes a header, a section list with each format id and
 * offset, then each section's size, property count, directory and values, and it refuses to write
 * a section that has no format id.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.junit.jupiter.api.Test;

class TableWriterTest {

    @Test
    void writesTheSetHeaderThenTheSectionListThenTheSections() throws Exception {
        TableWriter set = new TableWriter();
        DirectoryBuilder section = (DirectoryBuilder) set.getEntries().get(0);
        // The format id is marked at both ends, so its placement at bytes 28 to 43 can be checked.
        byte[] formatId = new byte[16];
        formatId[0] = 0x11;
        formatId[15] = 0x22;
        section.setData(formatId);
        section.addInt(7, 99);

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        set.writeTo(out);
        byte[] b = out.toByteArray();
        assertEquals(0xFFFE, ByteUtil.toInt(b, 0));
        assertEquals(0, ByteUtil.toInt(b, 2));
        assertEquals(133636, ByteUtil.getInt(b, 4));
        // The section count 1 at 24 is followed by the format id at 28 to 43 and by the offset 48
        // at 44, which is where the section starts.
        assertEquals(1, ByteUtil.getInt(b, 24));
        assertEquals(0x11, b[28]);
        assertEquals(0x22, b[43]);
        assertEquals(48, ByteUtil.getInt(b, 44));
        // the section: size, count, one directory entry, one int value
        assertEquals(8 + 8 + 8, ByteUtil.getInt(b, 48));
        assertEquals(1, ByteUtil.getInt(b, 52));
        // From 48 on: size at 48, count at 52, the entry's id at 56 and its offset at 60, then the
        // value's type at 64 and 99 at 68.
        assertEquals(7, ByteUtil.getInt(b, 56));
        assertEquals(99, ByteUtil.getInt(b, 68));
        // The output ends with the 24-byte section, for 72 bytes in all.
        assertEquals(48 + 24, b.length);

        InputStream again = set.toInputStream();
        // toInputStream gives a stream of the same length as the output of writeTo.
        assertEquals(b.length, again.readAllBytes().length);
    }

    @Test
    void aSectionWithoutFormatIdCannotBeWritten() {
        TableWriter set = new TableWriter();
        // A new set's only section has no format id until setData is called, so writing it fails.
        assertThrows(MissingDataException.class, () -> set.writeTo(new ByteArrayOutputStream()));
    }
}
