package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A byte source over a stream that can be read only once: the bytes are read
 * when first needed and kept, so the source can be read again.
 */
public class StreamSource extends ResourceEntry {

    private final InputStream stream;
    /**
     * Null until first needed; then holds the whole stream.
     */
    private byte[] bytes;

    public StreamSource(InputStream stream, String name) {
        super(name);
        this.stream = stream;
    }

    /**
     * Synchronized so that concurrent first calls read the stream only once.
     */
    private synchronized byte[] bytes() throws IOException {
        if (bytes == null) {
            bytes = read(stream);
        }
        return bytes;
    }

    public byte[] readRange(int from, int length) throws IOException {
        byte[] all = bytes();
        // A range reaching outside the bytes gives an IOException without a message.
        if (from < 0 || length < 0 || from + length > all.length) {
            throw new IOException();
        }
        byte[] result = new byte[length];
        System.arraycopy(all, from, result, 0, length);
        return result;
    }

    public InputStream openStream() throws IOException {
        // Each call gets its own stream over the same kept bytes.
        return new ByteArrayInputStream(bytes());
    }

    public byte[] readAll() throws IOException {
        // A copy, so callers cannot change the kept bytes.
        return bytes().clone();
    }

    /** A description of the source: its name. */
    public String getMimeType() {
        return name;
    }

    public long getLength() throws IOException {
        return bytes().length;
    }
}
