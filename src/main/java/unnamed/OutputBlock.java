package unnamed;

/**
 * A block of output that writes itself to a stream, optionally after the block it follows.
 */
public abstract class OutputBlock {
    /**
     * This is null for a block that follows no other, and the link is fixed at construction.
     */
    public final OutputBlock previous;

    protected OutputBlock(OutputBlock previous) {
        this.previous = previous;
    }
}
