/*
 * Tests the formula tokens of an extended record: writing them and reading them back, decoding
 * cell, area, error and array tokens, token sizes, and refusing unknown or truncated tokens. The
 * tests go through ExtendedRecord, EncodedSection.readFromLength and Item2.readItems. A
 * ByteArrayReader supplies the raw bytes.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class ExtendedRecordTest {

    @Test
    void itemsComeBackFromTheEncodedSection() {
        IntValueTag tag = new IntValueTag(300);
        tag.setKind(Item2.CLASS_VALUE);
        ExtendedRecord record = new ExtendedRecord();
        record.setItems(new Item2[] {tag, PairSeparatorToken.INSTANCE});

        // 3 bytes for the int token, 1 for the separator, 2 for the length
        assertEquals(6 + 6, record.getSize());

        Item2[] items = record.getItems();
        assertEquals(2, items.length);
        assertEquals(300, ((IntValueTag) items[0]).getAmount());
        assertEquals(Item2.CLASS_VALUE, items[0].getKind());
        // Each token reports its own terminator: 'V' for the int token of value class, '.' for the
        // separator.
        assertEquals('V', items[0].getTerminator());
        assertSame(PairSeparatorToken.INSTANCE, items[1]);
        assertEquals('.', items[1].getTerminator());
    }

    @Test
    void cellReferenceAreaErrorAndArrayTokensAreReadWithTheArrayValuesAfterThem() {
        byte[] formula = {
            0x44, 2, 0, 2, (byte) 0xC0,     // the cell C3, row and column relative
            0x3D, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            0x60, 0, 0, 0, 0, 0, 0, 0,      // an array; its values come after all the tokens
            0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 4, 0x40};
        // The first 24 bytes are tokens (5 + 11 + 8); the 12 bytes after them are the array's
        // values.
        Item2[] items = EncodedSection.readFromLength(24, new ByteArrayReader(formula), formula.length).decodeMembers();

        assertEquals(3, items.length);
        assertEquals("C3", ((TextToken) items[0]).toText());
        assertEquals(Item2.CLASS_VALUE, items[0].getKind());
        assertInstanceOf(IndexedRecord.class, items[1]);
        assertInstanceOf(ArrayToken.class, items[2]);
        assertEquals(Item2.CLASS_ARRAY, items[2].getKind());
    }

    @Test
    void sizeOfATokenWithoutOneIsWhatItWrites() {
        assertEquals(1, PairSeparatorToken.INSTANCE.getSize());
        // One int token takes 3 bytes.
        assertEquals(3, Item2.encodedSize(new Item2[] {new IntValueTag(1)}));
    }

    @Test
    void unknownOrShortTokensAreRefused() {
        // A one-byte section whose only byte is not a known token code.
        assertThrows(RecordFormatException.class,
                () -> Item2.readItems(1, new ByteArrayReader(new byte[] {0x7F})));
        // a 3-byte token where only 2 bytes are announced
        assertThrows(RecordFormatException.class,
                () -> Item2.readItems(2, new ByteArrayReader(new byte[] {0x29, 1, 0})));
    }
}
