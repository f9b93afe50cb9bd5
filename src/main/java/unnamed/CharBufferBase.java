package unnamed;

/**
 * A character buffer of fixed capacity that is filled from the start.
 */
public abstract class CharBufferBase {
    protected final char[] buffer;
    protected int position;

    public CharBufferBase(BufferOwner owner, int capacity) {
        // The capacity fixes the length for good. A negative capacity throws
        // NegativeArraySizeException.
        this.buffer = new char[capacity];
        this.position = 0;
    }

    /** A copy of the characters from start on. */
    public abstract char[] copyRange(int start, int length);
}
