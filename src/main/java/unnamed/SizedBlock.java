package unnamed;

/**
 * A stretch of a buffer: where it starts and how long it is.
 */
public abstract class SizedBlock {

    /**
     * Both fields are fixed once built; subclasses read them directly.
     */
    protected final int offset;
    protected final int length;

    protected SizedBlock(int offset, int length) {
        this.offset = offset;
        this.length = length;
    }
}
