package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A block of output that writes itself to a stream, optionally after the block it follows.
 */
public abstract class OutputBlock {
    public final OutputBlock previous;

    protected OutputBlock(OutputBlock previous) {
        this.previous = previous;
    }

    public abstract void writeTo(OutputStream stream) throws IOException;
}
