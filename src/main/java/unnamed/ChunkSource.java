package unnamed;

/**
 * Where a chunked stream comes from: the first of its linked chunks.
 */
public class ChunkSource {

    protected Chunk first;

    /**
     * Returns the field as it is, so it is null while no first chunk is set.
     */
    public static Chunk getFirstChunk(ChunkSource source) {
        return source.first;
    }
}
