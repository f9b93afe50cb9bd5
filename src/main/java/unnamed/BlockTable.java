/*
 * Writes a list of blocks after two header counts. While writing, it records where each group of
 * eight blocks starts in the output, so those positions can be read back later from two arrays
 * that hold the same values.
 */
package unnamed;

public final class BlockTable {
    private final IndexedList<Block> elements;
    private final int[] offsets;
    private final int firstCount;
    private final int secondCount;
    private final int[] offsetsCache;
    public int currentIndex;
    public int currentOffset;

    /**
     * Both offset arrays get one slot per group, as counted by BitMath.chunkCount, and hold zeros
     * until write runs.
     */
    public BlockTable(IndexedList<Block> elements, final int firstCount, final int secondCount) {
        this.elements = elements;
        this.firstCount = firstCount;
        this.secondCount = secondCount;
        int length = BitMath.chunkCount(elements.size());
        offsets = new int[length];
        offsetsCache = new int[length];
    }

    public void write(final BlockWriter2 output) {
        // The two counts go out before any block, so every recorded offset already includes their
        // bytes.
        output.writeInt(firstCount);
        output.writeInt(secondCount);
        for (int index = 0; index < elements.size(); index++) {
            // record the output position at the start of every group of 8 elements
            if (index % 8 == 0) {
                // The size is taken before the block is written, so it marks where the block
                // starts. For example, element 16 is group 2 and gets the output size just before
                // block 16.
                int offset = output.size();
                int chunkIndex = index / 8;
                // Only groups 0 through 127, which are elements 0 to 1023, get a recorded offset.
                if (chunkIndex < 128) {
                    offsets[chunkIndex] = offset;
                    offsetsCache[chunkIndex] = offset;
                }
            }
            Block block = getElement(index);
            block.write(output);
        }
    }

    private Block getElement(int index) {
        return elementOf(elements, index);
    }

    private static Block elementOf(IndexedList<Block> elements, int index) {
        return elements.get(index);
    }

    public int[] getOffsetsCache() {
        return offsetsCache;
    }

    public int[] getOffsets() {
        return offsets;
    }
}
