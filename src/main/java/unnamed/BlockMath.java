package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * Counts in blocks.
 */
public final class BlockMath {

    private BlockMath() {
    }

    /**
     * Fills the list of small blocks up to whole big blocks with empty (0xFF) small blocks;
     * gives the number of big blocks they make.
     */
    @SuppressWarnings("unchecked")
    public static int computeSize(BlockSizeInfo blockSize, List blocks) {
        int perBlock = blockSize.getBlockSize() / SizeCodec.SMALL_BLOCK_SIZE;
        // Rounds up: with perBlock 8, nine small blocks give count 2, and seven fillers pad the
        // list to 16; an empty list gives 0.
        int count = (blocks.size() + perBlock - 1) / perBlock;
        final byte[] empty = new byte[SizeCodec.SMALL_BLOCK_SIZE];
        Arrays.fill(empty, (byte) 0xFF);
        StreamWritable filler = out -> out.write(empty);
        while (blocks.size() < count * perBlock) {
            blocks.add(filler);
        }
        return count;
    }
}
