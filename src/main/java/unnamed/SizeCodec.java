package unnamed;

/**
 * The size in bytes of a count of 64-byte small blocks.
 */
public final class SizeCodec {

    public static final int SMALL_BLOCK_SIZE = 64;

    private SizeCodec() {
    }

    /**
     * Example: 3 small blocks give 3 * 64 = 192 bytes.
     */
    public static int encode(int smallBlocks) {
        return smallBlocks * SMALL_BLOCK_SIZE;
    }
}
