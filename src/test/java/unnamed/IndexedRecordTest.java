/*
 * Checks how IndexedRecord names a sheet by index and how it serializes. A name is quoted when it
 * has a space, an apostrophe (which is doubled) or only digits; an empty name leaves just the
 * error text.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

class IndexedRecordTest {

    @Test
    void deletedAreaNamesItsSheetAndTheReferenceError() {
        List<String> sheets = List.of("Data", "My Sheet", "it's", "2024", "");
        // Workbook takes a single lambda here, so the list's get serves as the index-to-name
        // lookup.
        Workbook book = sheets::get;
        String ref = ErrorCodeTable.getText(23);
        assertEquals("Data!" + ref, new IndexedRecord(0).describe(book));
        assertEquals("'My Sheet'!" + ref, new IndexedRecord(1).describe(book));
        assertEquals("'it''s'!" + ref, new IndexedRecord(2).describe(book));
        assertEquals("'2024'!" + ref, new IndexedRecord(3).describe(book));
        assertEquals(ref, new IndexedRecord(4).describe(book));
    }

    @Test
    void tokenIsWrittenWithItsOperandClass() {
        IndexedRecord token = new IndexedRecord(3);
        token.setKind(Item2.CLASS_VALUE);
        byte[] data = new byte[11];
        token.write((DataWriter) new ArrayRecordOutput(data, 0, data.length));
        // The first byte, 0x5D, carries the value operand class set by setKind. Then come the
        // sheet index as bytes 3, 0, and eight zero bytes, filling the 11-byte token.
        assertArrayEquals(new byte[] {0x5D, 3, 0, 0, 0, 0, 0, 0, 0, 0, 0}, data);
    }
}
