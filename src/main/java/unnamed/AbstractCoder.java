/*
 * Abstract base for coders that keeps a public counter, starting at zero, and a buffer size fixed
 * at construction, and leaves encoding, flushing, position, availability and mode to subclasses.
 */
package unnamed;

import java.io.IOException;

public abstract class AbstractCoder
{
    public int counter;
    public int bufferSize;

    public abstract void flush() throws IOException;

    public abstract int encode(final byte[] p0, final int p1, final boolean p2, final boolean p3, final boolean p4) throws IOException;

    public abstract void encode(final BufferedSegment p0) throws IOException;

    public abstract int getPosition();

    public abstract int encode(final byte[] p0, final int p1, final boolean p2, final boolean p3, final int p4) throws IOException;

    public abstract int available();

    /**
     * The counter always starts at zero, and bufferSize is stored as given with no range check.
     */
    public AbstractCoder(final int bufferSize) {
        super();
        this.counter = 0;
        this.bufferSize = bufferSize;
    }

    public abstract int getMode();
}
