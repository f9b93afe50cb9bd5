/*
 * Checks that after two entries are allocated the next free slot is 3. Relocating slot 1 twice
 * gives slots 1024 and 1025, which grows the capacity to 1026 and the first slot's size to 2.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class SlotTableTest {

    @Test
    void entriesTakeFreeIdsAndSlotsFollowOnFromTheNextBlock() {
        SlotTable table = new SlotTable(new SlotStore());
        table.allocateEntry();
        table.allocateEntry();
        assertEquals(3, table.nextFreeSlot());
        assertEquals(2, table.getTable().getCount());
        assertEquals(1024, table.relocateSlot((short) 1));
        assertEquals(1025, table.relocateSlot((short) 1));
        assertEquals(1026, table.getTable().getCapacity());
        assertEquals(2, table.getTable().getSlots()[0].getSize());
    }
}
