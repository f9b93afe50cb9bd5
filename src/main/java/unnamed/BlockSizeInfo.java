package unnamed;

/**
 * The size of the big blocks of a compound file and what follows from it.
 */
public final class BlockSizeInfo {

    private final int blockSize;
    private final short shift;

    public BlockSizeInfo(int blockSize, short shift) {
        this.blockSize = blockSize;
        this.shift = shift;
    }

    public int getBlockSize() {
        return blockSize;
    }

    /** The power of two of the block size */
    public short getShiftValue() {
        return shift;
    }

    /** Ints that a block of the allocation table holds */
    public int getBatEntriesPerBlock() {
        // Four bytes per int: a 512-byte block holds 128 entries.
        return blockSize / 4;
    }

    /** Ints that an extension block holds besides the link to the next one */
    public int getXbatEntriesPerBlock() {
        // The last int links to the next extension block, so 512 bytes hold 127 entries.
        return getBatEntriesPerBlock() - 1;
    }

    /** Where an extension block keeps the link to the next one */
    public int getNextXbatChainOffset() {
        // Byte offset of that last int: 127 * 4 = 508 for a 512-byte block.
        return getXbatEntriesPerBlock() * 4;
    }
}
