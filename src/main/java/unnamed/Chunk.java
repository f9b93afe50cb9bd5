package unnamed;

/**
 * A chunk of a chunked stream: its length, type, check value and data. Chunks of one stream are
 * linked, each to the one after it.
 */
public class Chunk {

    public final int length;
    public final int type;
    public final int crc;
    public final byte[] data;
    /**
     * Stays null until the next chunk is linked in. Null marks the last chunk.
     */
    protected Chunk next;

    public Chunk(int length, int type, int crc, byte[] data) {
        // length is kept as given and isn't checked against data.length.
        this.length = length;
        this.type = type;
        this.crc = crc;
        this.data = data;
    }

    /** The chunk after this one, null at the end */
    public Chunk next() {
        return next;
    }

    /** The index of the first 0 byte, -1 if there is none */
    protected int indexOfNull(byte[] bytes) {
        for (int i = 0; i < bytes.length; i++) {
            if (bytes[i] == 0) {
                return i;
            }
        }
        return -1;
    }

    /** True to print what is read */
    protected boolean isVerbose() {
        // Subclasses override this to turn printing on.
        return false;
    }
}
