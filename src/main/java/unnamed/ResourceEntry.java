/*
 * Abstract named resource whose subclasses supply its data through a stream, a byte range, a full
 * read, a length and a MIME type; the final methods here build on those.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public abstract class ResourceEntry extends BaseReader {

    public final String name;

    public abstract String getMimeType();

    public abstract long getLength() throws IOException;

    public abstract byte[] readRange(int from, int length) throws IOException;

    public final String getName() {
        return this.name;
    }

    public abstract InputStream openStream() throws IOException;

    /**
     * Opens a fresh stream on each call and advances it to pos with the inherited skipTo.
     */
    public final InputStream openStreamAt(int pos) throws IOException {
        InputStream stream = openStream();
        skipTo(stream, pos);
        return stream;
    }

    public abstract byte[] readAll() throws IOException;

    /** The length bytes from the position start. */
    public final byte[] getBlock(int start, int length) throws IOException {
        return readRange(start, length);
    }

    /** A stream over the whole resource from its start. */
    public final InputStream getInputStream() throws IOException {
        return openStream();
    }

    public ResourceEntry(String name) {
        this.name = name;
    }
}
