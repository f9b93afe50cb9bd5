package unnamed;

/**
 * A {@link BlockOwner} that gives its big block count as its size and is told its first block as
 * its capacity's start.
 */
public interface BlockSource extends BlockOwner {

    int getSize();

    void setCapacity(int block);

    /**
     * An implementer writes only getSize and setCapacity; both BlockOwner methods forward to them.
     */
    default int countBlocks() {
        return getSize();
    }

    default void setStartBlock(int block) {
        setCapacity(block);
    }
}
