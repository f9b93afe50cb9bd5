/*
 * Splits each big block of the small-block stream into 64-byte pieces, kept in order as list
 * entries that each give back their own copied bytes.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Cuts the big blocks that hold the small-block stream into its 64-byte small blocks.
 */
public final class ChainBuilder {

    private static final int SMALL_BLOCK_SIZE = 64;

    private ChainBuilder() {
    }

    public static List build(BlockSizeInfo blockSize, ListedBlock[] blocks) throws IOException {
        // A 512-byte block size gives 8 pieces per block, so a block's data must hold at least
        // perBlock times 64 bytes or arraycopy throws.
        int perBlock = blockSize.getBlockSize() / SMALL_BLOCK_SIZE;
        List<ListedBlock> result = new ArrayList<ListedBlock>();
        for (int i = 0; i < blocks.length; i++) {
            byte[] data = blocks[i].getData();
            for (int j = 0; j < perBlock; j++) {
                final byte[] small = new byte[SMALL_BLOCK_SIZE];
                System.arraycopy(data, j * SMALL_BLOCK_SIZE, small, 0, SMALL_BLOCK_SIZE);
                result.add(() -> small);
            }
        }
        return result;
    }
}
