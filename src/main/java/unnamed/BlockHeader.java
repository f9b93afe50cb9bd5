package unnamed;

/**
 * The entry that records where the small-block stream starts and how many small blocks it holds.
 */
public interface BlockHeader {

    void setBlockCount(int count);

    void setStartBlock(int block);
}
