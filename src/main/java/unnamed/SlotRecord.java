package unnamed;

/**
 * The record of one entry of a {@link SlotTable}: its header, its index, the number of slots it
 * holds (offset) and the last slot it took.
 */
public class SlotRecord {
    private short header;
    private short index;
    /**
     * A count of slots held, not a position; flush raises it by one.
     */
    private int offset;
    private int slot;

    public void setHeader(short header) {
        this.header = header;
    }

    public void setIndex(short index) {
        this.index = index;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getSlot() {
        return slot;
    }

    /**
     * Keeps only the last slot taken; an earlier one is overwritten.
     */
    public void setSlot(int slot) {
        this.slot = slot;
    }

    /** Counts the slot just taken */
    public void flush() {
        offset++;
    }
}
