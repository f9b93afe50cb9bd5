package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A document read by a CodestreamReader that can be written out again.
 */
public abstract class OutputContent {

    /**
     * The reader is kept for the subclasses' write, and one content object stays with one reader.
     */
    protected final CodestreamReader reader;

    protected OutputContent(CodestreamReader reader) {
        this.reader = reader;
    }

    /** Writes the document to the stream. */
    public abstract void write(OutputStream out) throws IOException;
}
