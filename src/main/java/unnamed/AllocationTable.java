package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The allocation table of the small blocks as it is written: for each small block, the next
 * block of its chain, -2 at a chain's end. Closed, it is cut into big blocks.
 */
public class AllocationTable implements BlockOwner, Writable {

    private final BlockSizeInfo blockSize;
    private final Messages5 entries = new Messages5();
    private PackedIntBlocks[] blocks = new PackedIntBlocks[0];
    /**
     * Stays the end-of-chain marker until setStartBlock places the table.
     */
    private int startBlock = StorageEntry.END_OF_CHAIN;

    public AllocationTable(BlockSizeInfo blockSize) {
        this.blockSize = blockSize;
    }

    /** Adds a chain of count blocks; gives its first block */
    public int allocate(int count) {
        int start = entries.size();
        // For example, if the table holds 3 entries, allocate(2) adds 4 and then -2 and returns 3,
        // which gives the chain 3, 4, end.
        for (int i = 1; i < count; i++) {
            entries.add(start + i);
        }
        // A count of 0 adds nothing but still returns the index that the next chain will take.
        if (count > 0) {
            entries.add(StorageEntry.END_OF_CHAIN);
        }
        return start;
    }

    /** Cuts the table into the big blocks that are written */
    public void close() {
        // Must run before countBlocks and writeTo, which see no blocks until then. Entries added
        // after it are not written until it runs again.
        blocks = PackedIntBlocks.split(blockSize, entries.toArray());
    }

    public int countBlocks() {
        return blocks.length;
    }

    public int getStartBlock() {
        return startBlock;
    }

    public void setStartBlock(int block) {
        startBlock = block;
    }

    public void writeTo(OutputStream out) throws IOException {
        for (int i = 0; i < blocks.length; i++) {
            blocks[i].writeTo(out);
        }
    }
}
