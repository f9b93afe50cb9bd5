/*
 * Tests the protection record container: setting a password and two flags makes it write records
 * of types 18, 99 and 19, reading those records into a new container restores the same values, and
 * a second record of one kind is refused.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class TagContainerTest {

    /**
     * Collects the items the container writes, in the order they are written.
     */
    private static List<Item> written(TagContainer tags) {
        List<Item> out = new ArrayList<Item>();
        tags.write(new NodeWriter() {
            public void write(Item item) {
                out.add(item);
            }
        });
        return out;
    }

    @Test
    void protectingWritesTheFlagsAndThePasswordHashAndReadsThemBack() {
        TagContainer tags = new TagContainer();
        // The password is "password", with the flags true and false.
        tags.set("password", true, false);

        List<Item> records = written(tags);
        assertEquals(3, records.size());
        assertEquals(18, records.get(0).getType());
        assertEquals(99, records.get(1).getType());
        // readAll below takes these records in this same order, from a cursor starting at index 0.
        assertEquals(19, records.get(2).getType());
        // the hash of the password verifier of the file format
        assertEquals(0x83AF, tags.size());

        TagContainer back = new TagContainer();
        ListCursor cursor = new ListCursor(records, 0);
        back.readAll(cursor);
        assertTrue(back.hasHeader());
        assertTrue(back.hasTrailer());
        // hasIfd stays false: none of the records read back is taken as one.
        assertFalse(back.hasIfd());
        // The size read back equals the value computed from the password, so it survives the round
        // trip.
        assertEquals(0x83AF, back.size());
    }

    @Test
    void aSecondRecordOfAKindIsRefused() {
        List<Item> records = new ArrayList<Item>();
        records.add(new HeaderTag(true));
        records.add(new HeaderTag(true));

        // The repeated header record makes readAll throw RuntimeWrapException.
        assertThrows(RuntimeWrapException.class, () -> new TagContainer().readAll(new ListCursor(records, 0)));
    }
}
