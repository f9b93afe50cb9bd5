/*
 * Tests a writer that turns a stream of spreadsheet record events into tab-separated text, one
 * line per row, with a missing shared-string table and a short formula each raising
 * IllegalStateException. Each record is built with RecordFixture: a bytes buffer from data(),
 * wrapped by record() under a type code, then handed to a record class and sent to handleEvent in
 * file order. The writer's text builds up in its output field, and the first test reads it after
 * all events have arrived.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static unnamed.RecordFixture.data;
import static unnamed.RecordFixture.record;

import java.nio.ByteBuffer;

import org.junit.jupiter.api.Test;

class EventTextWriterTest {

    /**
     * Starts a cell body with row, column and a third short; callers append the cell's value right
     * after these three shorts.
     */
    private static ByteBuffer cell(int row, int column) {
        return data().putShort((short) row).putShort((short) column).putShort((short) 15);
    }

    /** A formula cell whose value is text, with the given tokens */
    private static FormulaRecord textFormula(int row, byte... tokens) {
        // After the cell header come an eight-byte result, a short and an int, then the tokens'
        // byte length and the tokens themselves.
        ByteBuffer data = cell(row, 0).putLong(0xFFFF000000000000L).putShort((short) 0).putInt(0);
        data.putShort((short) tokens.length).put(tokens);
        return new FormulaRecord(record(FormulaRecord.TYPE_CODE, data));
    }

    @Test
    void writesEachRowOnALineWithItsCellsTabSeparated() {
        WriterOptions options = new WriterOptions();
        options.includeNames = true;
        EventTextWriter writer = new EventTextWriter(options);
        writer.resolver = new ValueResolver();

        writer.handleEvent(new StringTag("Sheet1"));
        writer.handleEvent(new StartMarker(record(StartMarker.TAG, data().putShort((short) 0x600).putShort((short) 16))));
        // Each string entry is a short length, a flag byte and the characters: flag 0 gives one
        // byte per character, flag 1 two (putChar), as the expected "de" for the second entry
        // shows.
        ByteBuffer strings = data().putInt(2).putInt(2);
        strings.putShort((short) 3).put((byte) 0).put("abc".getBytes());
        strings.putShort((short) 2).put((byte) 1).putChar('d').putChar('e');
        writer.handleEvent(new StringTableRecord(record(StringTableRecord.TYPE_CODE, strings)));
        // Index 1 picks the second shared string, "de", for row 0, column 0.
        writer.handleEvent(new TableReference(record(TableReference.TYPE_CODE, cell(0, 0).putInt(1))));
        writer.handleEvent(new DoubleRecord(record(DoubleRecord.TYPE_CODE, cell(0, 1).putDouble(2.5))));
        // the text of a formula comes in the string record after it
        writer.handleEvent(textFormula(1));
        writer.handleEvent(new DeferredText(record(DeferredText.TYPE_CODE, data().putShort((short) 3).put((byte) 0).put("xyz".getBytes()))));

        // The sheet name gets its own line because includeNames is set; row 0's cells are joined
        // by a tab, and row 1 starts a new line holding the formula's deferred text.
        assertEquals("Sheet1\nde\t2.5\nxyz", writer.output.toString());
    }

    @Test
    void aCellOfTheSharedStringsBeforeTheTableIsAnError() {
        EventTextWriter writer = new EventTextWriter(new WriterOptions());
        // No string table has arrived, so looking up index 0 has nothing to read from.
        TableReference cell = new TableReference(record(TableReference.TYPE_CODE, cell(0, 0).putInt(0)));
        assertThrows(IllegalStateException.class, () -> writer.handleEvent(cell));
    }

    @Test
    void formulasWrittenAsTheyStandNeedAllTheirOperands() {
        WriterOptions options = new WriterOptions();
        options.rawValues = true;
        EventTextWriter writer = new EventTextWriter(options);
        // a number token, then an operator of two operands
        FormulaRecord formula = textFormula(0, IntValueTag.TYPE_CODE, (byte) 7, (byte) 0, PairSeparatorToken.CODE);
        // Only one operand, 7, precedes the two-operand token, so writing the formula as it stands
        // fails.
        assertThrows(IllegalStateException.class, () -> writer.handleEvent(formula));
    }
}
