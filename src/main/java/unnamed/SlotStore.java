package unnamed;

import java.util.Arrays;

/**
 * The blocks of slots handed out by a {@link SlotTable}, with the highest slot in use, the number of
 * entries and the number of slots used.
 */
public class SlotStore {
    /**
     * Starts empty; blocks stay in the order they were added.
     */
    private SlotBlock[] slots = new SlotBlock[0];
    private int capacity;
    private int count;
    private int size;

    public SlotBlock[] getSlots() {
        // Returns the live array; a later setSlot puts a new array in its place.
        return slots;
    }

    /** Adds a block for the entry of the given id, with the given number of slots used */
    public void setSlot(short id, int used) {
        // Grows by one on each add, so n adds copy the array n times.
        slots = Arrays.copyOf(slots, slots.length + 1);
        slots[slots.length - 1] = new SlotBlock(id, used);
    }

    public int getCapacity() {
        return capacity;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
