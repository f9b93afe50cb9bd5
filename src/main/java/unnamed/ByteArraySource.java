/*
 * Serves reads of one in-memory byte array: as copied ranges, as a stream from its start, or as
 * the array itself.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A byte source over an array held in memory.
 */
public class ByteArraySource extends ResourceEntry {

    private final byte[] bytes;

    public ByteArraySource(byte[] bytes) {
        this(bytes, null);
    }

    public ByteArraySource(byte[] bytes, String name) {
        super(name);
        this.bytes = bytes;
    }

    public byte[] readRange(int from, int length) throws IOException {
        // The range must lie wholly inside the array, so from 2 with length 3 needs at least 5
        // bytes; otherwise an IOException is thrown.
        if (from < 0 || length < 0 || from + length > bytes.length) {
            throw new IOException();
        }
        byte[] result = new byte[length];
        System.arraycopy(bytes, from, result, 0, length);
        return result;
    }

    public InputStream openStream() {
        return new ByteArrayInputStream(bytes);
    }

    public byte[] readAll() {
        // The held array itself is returned, so writes to it are seen by later reads and streams.
        return bytes;
    }

    /** A description of the source: its size in bytes. */
    public String getMimeType() {
        return String.valueOf(bytes.length);
    }

    public long getLength() {
        return bytes.length;
    }
}
