/*
 * Hands out numbered entries in a SlotStore and advances their positions in blocks of 1024.
 * allocateEntry registers each new SlotRecord in entries under its slot number, and relocateSlot
 * later looks it up there, so a slot must be allocated before it is relocated.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class SlotTable {
    public SlotStore table;
    public Map entries = new HashMap();

    public SlotTable(SlotStore table) {
        this.table = table;
    }

    /**
     * Returns the next multiple of 1024 strictly above the current capacity: 1500 gives 2048, and
     * 2048 gives 3072.
     */
    public int nextCapacity() {
        int currentCapacity = this.table.getCapacity();
        int remainder = currentCapacity / 1024; // so divide to normalise

        int nextCapacity = (remainder + 1) * 1024; // and express in new scale
        return nextCapacity;
    }

    public boolean containsSlot(short index) {
        for (int i = 0; i < this.table.getSlots().length; i++) {
            if (this.table.getSlots()[i].getId() == index) {
                return true;
            }
        }
        return false;
    }

    /**
     * Takes the lowest unused slot number and stores it shifted left four bits as the index. The
     * position -1 marks an entry that has not been placed yet.
     */
    public SlotRecord allocateEntry() {
        SlotRecord entry = new SlotRecord();

        entry.setHeader((short) -4088);

        short nextSlot = this.nextFreeSlot();

        entry.setIndex((short) (nextSlot << 4));
        entry.setOffset(0);
        entry.setSlot(-1);

        this.table.setSlot(nextSlot, 0);
        this.table.setCount(this.table.getCount() + 1);

        this.entries.put(nextSlot, entry);

        return entry;
    }

    /**
     * Starts at 1, so slot 0 is never handed out; each step rescans all blocks.
     */
    public short nextFreeSlot() {
        short nextFreeSlot = 1;
        while (this.containsSlot(nextFreeSlot)) {
            nextFreeSlot++;
        }
        return nextFreeSlot;
    }

    public SlotStore getTable() {
        return this.table;
    }

    /**
     * An entry at the last unit of a block (1023, 2047, ...) jumps to the next block. Otherwise it
     * moves one unit forward, or to the next block if it is still at -1, because -1 % 1024 is -1
     * and misses the first branch. An unallocated index gives a null entry and a
     * NullPointerException.
     */
    public int relocateSlot(short index) {

        SlotRecord entry = (SlotRecord) this.entries.get(index);
        int bytesLeft = entry.getSlot();
        int nextSlot = 0;

        if (bytesLeft % 1024 == 1023) {
            // the current block is full: continue at the start of the next block
            nextSlot = this.nextCapacity();

            this.table.setSlot(index, 1);
        } else {
            for (int i = 0; i < this.table.getSlots().length; i++) {
                SlotBlock data = this.table.getSlots()[i];

                if (data.getId() == index) {
                    if (data.getSize() != 1024) {
                        data.compact();
                    }
                }

                if (entry.getSlot() == -1) {
                    nextSlot = this.nextCapacity();
                } else { // can use next slot
                    nextSlot = entry.getSlot() + 1;
                }
            }
        }

        this.table.setSize(this.table.getSize() + 1);

        if (nextSlot >= this.table.getCapacity()) {
            this.table.setCapacity(nextSlot + 1);
        }
        entry.setSlot(nextSlot);
        entry.flush();
        return nextSlot;
    }
}
