package unnamed;

/**
 * A part of a record that writes its own type and data length before its data; see {@link Record3}.
 */
public abstract class AbstractBlock extends Record3 {

    protected AbstractBlock() {
    }

    /** Whether this part ends the list of parts it stands in */
    public boolean isCompact() {
        return false;
    }

    /** Writes the block: it writes its own type and length before its data */
    @Override
    public int readInto(int offset, byte[] data) {
        // The output covers computeSize bytes from offset. The size is returned so the caller can
        // move on to the next block.
        int size = computeSize();
        serialize((DataWriter) new ArrayRecordOutput(data, offset, size));
        return size;
    }
}
