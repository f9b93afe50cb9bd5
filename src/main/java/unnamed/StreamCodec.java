package unnamed;

import java.io.ByteArrayOutputStream;

/**
 * Codes the bytes written to it and keeps the coded bytes until they are read.
 * A write of length -1 ends the input. A blocking write makes all input written so far readable;
 * a non-blocking one lets the codec hold bytes back until it has enough of them.
 */
public abstract class StreamCodec {
    /**
     * Coded bytes that are not yet readable; code() writes here, read() moves them to ready.
     */
    private final ByteArrayOutputStream pending = new ByteArrayOutputStream();
    private byte[] ready = new byte[0];
    private int readPos;

    /** Codes len bytes (none when finish) into out; flushes all it holds when flush or finish. */
    protected abstract void code(byte[] buf, int off, int len, boolean flush, boolean finish, ByteArrayOutputStream out);

    public void writeBlocking(byte[] buf, int off, int len) {
        // A negative len ends the input: finish is set and no bytes are passed.
        code(buf, off, Math.max(len, 0), true, len < 0, pending);
    }

    public void writeNonBlocking(byte[] buf, int off, int len) {
        code(buf, off, Math.max(len, 0), false, len < 0, pending);
    }

    public int available() {
        // Counts both the unread part of ready and all of pending.
        return ready.length - readPos + pending.size();
    }

    public int read(byte[] buf, int off, int len) {
        // Ready is refilled only once fully read, so bytes come out in coded order; with nothing
        // pending, 0 is returned, never -1.
        if (readPos == ready.length) {
            ready = pending.toByteArray();
            pending.reset();
            readPos = 0;
        }
        int n = Math.min(len, ready.length - readPos);
        System.arraycopy(ready, readPos, buf, off, n);
        readPos += n;
        return n;
    }
}
