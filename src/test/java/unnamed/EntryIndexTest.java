/*
 * Tests how EntryIndex links formula cells to shared and array formulas. A shared formula over
 * rows 0 to 2 of column 1 is built from raw record bytes, and cells that refer to it resolve to it
 * only at the first cell of its range. Removing the shared formula gives each linked cell its own
 * copy of the formula tokens. Array formulas are registered by range, found by their first cell,
 * and taken out by any of their cells.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static unnamed.RecordFixture.data;
import static unnamed.RecordFixture.record;

import java.nio.ByteBuffer;

import org.junit.jupiter.api.Test;

class EntryIndexTest {

    /** A number token of the value 5 */
    private static final byte[] FIVE = {IntValueTag.TYPE_CODE, 5, 0};

    /** The shared formula of the cells of rows 0 to 2 of column 1 */
    private static SharedFormulaBlock sharedFormula() {
        // The range fields are first row 0, last row 2, then first and last column 1, followed by
        // a short 0 and the length of the tokens.
        ByteBuffer data = data().putShort((short) 0).putShort((short) 2).put((byte) 1).put((byte) 1);
        data.putShort((short) 0).putShort((short) FIVE.length).put(FIVE);
        return new SharedFormulaBlock(record(SharedFormulaBlock.TYPE_ID, data));
    }

    /** A cell of column 1 whose formula points at the shared formula starting at row 0 */
    private static FormulaRecord sharedCell(int row) {
        ByteBuffer data = data().putShort((short) row).putShort((short) 1).putShort((short) 15);
        data.putDouble(5).putShort((short) 0x0008).putInt(0);
        // The formula is 5 bytes long: one byte and two shorts.
        data.putShort((short) 5).put((byte) 1).putShort((short) 0).putShort((short) 1);
        return new FormulaRecord(record(FormulaRecord.TYPE_CODE, data));
    }

    @Test
    void linksTheCellsOfASharedFormulaAndGivesItBackOnRemoval() {
        SharedFormulaBlock shared = sharedFormula();
        EntryIndex index = EntryIndex.create(new SharedFormulaBlock[] {shared},
                new KeyPart[] {new KeyPart(0, 1)}, new ContainerRecord[0], new FlagEntry[0]);
        EntryRequest first = new EntryRequest(sharedCell(0), index);
        EntryRequest second = new EntryRequest(sharedCell(1), index);

        // only the cell the range starts at stands for the shared formula
        assertSame(shared, index.resolve(first));
        assertNull(index.resolve(second));

        index.removeEntry(shared);
        // After removal the remaining cell no longer counts as shared.
        assertFalse(second.getOwner().isShared());
        byte[] written = new byte[shared.getFormula().encodedLength()];
        second.getOwner().getLayout().writeWithLength(new ArrayRecordOutput(written, 0, written.length));
        // The cell writes a 2-byte length of 3, then the three bytes of FIVE, which are the tokens
        // copied from the removed shared formula.
        assertArrayEquals(new byte[] {3, 0, IntValueTag.TYPE_CODE, 5, 0}, written);
        // The shared formula is no longer registered, so removing it a second time throws.
        assertThrows(IllegalStateException.class, () -> index.removeEntry(shared));
    }

    @Test
    void aCellOutsideAnySharedFormulaIsAnError() {
        EntryIndex index = EntryIndex.create(new SharedFormulaBlock[] {sharedFormula()},
                new KeyPart[] {new KeyPart(0, 1)}, new ContainerRecord[0], new FlagEntry[0]);
        // Row 4 lies outside rows 0 to 2, so attaching that cell fails.
        assertThrows(RuntimeException.class, () -> index.attach(new KeyPart(4, 1), null));
        // the first cell must lie in the range of its shared formula
        assertThrows(IllegalArgumentException.class, () -> EntryIndex.create(new SharedFormulaBlock[] {sharedFormula()},
                new KeyPart[] {new KeyPart(0, 2)}, new ContainerRecord[0], new FlagEntry[0]));
    }

    @Test
    void anArrayFormulaIsFoundByItsFirstCellAndTakenOutOnceByAnyOfItsCells() {
        EntryIndex index = EntryIndex.empty();
        SixByteRecord range = new SixByteRecord(2, 3, 0, 1);
        index.addHandler(new ContainerRecord(EncodedSection.fromMembers(new Item2[] {new IntValueTag(1)}), range));

        // The cell at row 3, column 1 lies inside the range but is not its first cell, so
        // findHandler returns null for it. takeMatch accepts it, and after that the range is gone,
        // so a second takeMatch with the first cell throws.
        assertNull(index.findHandler(3, 1));
        assertSame(range, index.takeMatch(3, 1));
        assertThrows(IllegalArgumentException.class, () -> index.takeMatch(2, 0));
    }
}
