package unnamed;

/**
 * A part of a compound file that takes big blocks: it tells how many, and is told the first.
 */
public interface BlockOwner {

    int countBlocks();

    /**
     * Called with the index of the first of the big blocks counted by countBlocks.
     */
    void setStartBlock(int block);
}
