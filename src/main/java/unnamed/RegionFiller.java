package unnamed;

/**
 * Is handed each block a {@link BlockInputStream} has read, to work on its bytes in place.
 */
public interface RegionFiller {

    /**
     * @param location position in the stream of the block's first byte
     * @param blockIndex number of the block
     * @param recordId the 2-byte type at the start of the block
     * @param size the number of data bytes after the 4-byte header
     * @param buffer the block, header first
     */
    void fillRegion(int location, int blockIndex, int recordId, int size, byte[] buffer);
}
