/*
 * Feeds ChunkCollector sheet names as StringTags, external sheet reference records, a string table
 * and the end marker. It must pass every item to its sink in order, keep the string table, and
 * build a Workbook in which NameFormatter prefixes a cell with the sheet its reference points at.
 * References from successive ExternalSheetRecords share one numbering, and a reference to an
 * unnamed sheet, or a reference that doesn't exist, gives the bare cell.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static unnamed.RecordFixture.data;
import static unnamed.RecordFixture.record;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ChunkCollectorTest {

    /** External sheet references, each of book 0, spanning one sheet */
    private static ExternalSheetRecord refs(int... sheets) {
        // A 16-bit count, then for each entry a 16-bit book index and first and last sheet.
        ByteBuffer data = data().putShort((short) sheets.length);
        for (int sheet : sheets) {
            data.putShort((short) 0).putShort((short) sheet).putShort((short) sheet);
        }
        return new ExternalSheetRecord(record(ExternalSheetRecord.TYPE_CODE, data));
    }

    @Test
    void passesEveryRecordOnAndNamesTheSheetsOfTheReferences() {
        List<Item> passed = new ArrayList<>();
        ChunkCollector collector = new ChunkCollector(new ItemSink() {
            @Override
            public void accept(Item item) {
                passed.add(item);
            }
        });
        // Names are taken in order: Sheet1 is sheet 0, My data sheet 1.
        StringTag first = new StringTag("Sheet1");
        StringTag second = new StringTag("My data");
        // refs(1, 0) makes reference 0 → sheet 1 and 1 → sheet 0; more adds reference 2 → sheet 1.
        ExternalSheetRecord refs = refs(1, 0);
        ExternalSheetRecord more = refs(1);
        StringTableRecord strings = new StringTableRecord(record(StringTableRecord.TYPE_CODE,
                data().putInt(0).putInt(0)));
        List<Item> records = List.of(first, second, strings, refs, more, EndMarker.END);
        for (Item item : records) {
            collector.accept(item);
        }
        assertEquals(records, passed);
        // getHeader returns the very string table record passed in.
        assertSame(strings, collector.getHeader());

        // the references are numbered on through the records
        Workbook book = collector.getInfo();
        // Reference 0 points at sheet 1; its name holds a space and is quoted.
        assertEquals("'My data'!A1", NameFormatter.format(book, 0, "A1"));
        assertEquals("Sheet1!A1", NameFormatter.format(book, 1, "A1"));
        assertEquals("'My data'!A1", NameFormatter.format(book, 2, "A1"));
    }

    @Test
    void referenceToAnUnknownOrDeletedSheetHasNoName() {
        // The sink drops everything; only the workbook is checked here.
        ChunkCollector collector = new ChunkCollector(new ItemSink() {
            @Override
            public void accept(Item item) {
            }
        });
        collector.accept(new StringTag("Sheet1"));
        // Reference 0 points at sheet −1 and reference 1 at sheet 0; no reference 2 exists.
        collector.accept(refs(-1, 0));
        Workbook book = collector.getInfo();
        assertEquals("A1", NameFormatter.format(book, 0, "A1"));
        assertEquals("A1", NameFormatter.format(book, 2, "A1"));
        assertEquals("Sheet1!A1", NameFormatter.format(book, 1, "A1"));
    }
}
