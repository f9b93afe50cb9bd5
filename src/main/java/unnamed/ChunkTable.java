package unnamed;

/**
 * The strips or tiles of a directory as parts to write, with the entry that holds their offsets.
 */
public class ChunkTable {

    /** One part a strip or tile. */
    public final Option[] entries;

    /** The offsets of the parts, filled in once they are laid out. */
    public final int[] indices;

    /** The entry that holds the offsets. */
    public final MemberEntry handler;

    /**
     * blocks and entries share indices. The indices array is held, not copied, so filling it later
     * changes this table.
     */
    public ChunkTable(ByteBackedSegment[] blocks, int[] indices, MemberEntry handler) {
        this.entries = new Option[blocks.length];
        for (int i = 0; i < blocks.length; i++)
            entries[i] = new RawBytesEntry(TileDecoder.decode(""), blocks[i].data);
        this.indices = indices;
        this.handler = handler;
    }
}
