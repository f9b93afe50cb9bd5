package unnamed;

import java.io.IOException;

/**
 * The blocks of a compound file by index; each is taken out once, alone or
 * as a chain that the allocation table gives.
 */
public abstract class BlockList {

    /**
     * Starts empty, so blockCount is zero and every remove throws until setChunks runs.
     */
    private ListedBlock[] blocks = new ListedBlock[0];
    private SectorChain table = null;

    protected void setChunks(ListedBlock[] blocks) {
        this.blocks = blocks;
    }

    public int blockCount() {
        return blocks.length;
    }

    /** Drops the block at index (a free block of the table) */
    public void discardFrom(int index) {
        if (index >= 0 && index < blocks.length) {
            // An index outside the list is ignored here, while remove throws for one.
            blocks[index] = null;
        }
    }

    /** Takes the block at index out of the list */
    public ListedBlock remove(int index) throws IOException {
        ListedBlock block = null;
        try {
            block = blocks[index];
            if (block == null) {
                throw new IOException(Wave.decode("") + index + Wave.decode(""));
            }
            // Clearing the slot makes a second remove of the same index throw, so no block is
            // handed out twice.
            blocks[index] = null;
        } catch (ArrayIndexOutOfBoundsException e) {
            // An index outside the list becomes an IOException whose text names the last valid
            // index.
            throw new IOException(Wave.decode("") + index + Wave.decode("") + (blocks.length - 1) + Wave.decode(""));
        }
        return block;
    }

    /** Takes out the chain of blocks that starts at start */
    public ListedBlock[] readChunks(int start, int headerIndex) throws IOException {
        if (table == null) {
            throw new IOException(Wave.decode(""));
        }
        return table.readChain(start, headerIndex, this);
    }

    public void setAllocationTable(SectorChain table) throws IOException {
        // The table can be set only once; a second call throws and the first table stays.
        if (this.table != null) {
            throw new IOException(Wave.decode(""));
        }
        this.table = table;
    }
}
