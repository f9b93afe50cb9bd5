package unnamed;

/**
 * An item of a formula token stream: how many bytes it takes, how it reads
 * itself from the bytes of a record, and its class code.
 */
public abstract class SizedItem {

    /** The number of bytes of the item in the stream. */
    public abstract int getStackSize();

    /** Reads the item from the data at the offset; returns the number of bytes read. */
    public abstract int readFrom(int offset, byte[] data);

    /** The class code of the item, -1 where it has none. */
    public abstract short getSentinel();
}
