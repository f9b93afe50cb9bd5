package unnamed;

/**
 * A block of slots of a {@link SlotStore}: the id of the entry it serves and how many of its slots are used.
 */
public class SlotBlock {
    private final short id;
    private int size;

    public SlotBlock(short id, int size) {
        this.id = id;
        this.size = size;
    }

    public short getId() {
        return id;
    }

    public int getSize() {
        return size;
    }

    /** Takes one more slot of the block */
    public void compact() {
        // Despite its name, this only raises the used count by one.
        size++;
    }
}
