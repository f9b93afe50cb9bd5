/*
 * Presents a linked sequence of chunks as a byte stream. The first chunk is fetched from the
 * source lazily on the first read, and each later chunk comes from the current chunk's next link.
 * The eof flag only records that the first chunk has been requested, so a null current chunk after
 * that means the stream is exhausted. pos counts the bytes consumed in the current chunk and
 * resets to zero on each advance.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Input stream that reads a chunked data.
 *
 */
public class ChunkInputStream extends InputStream {

    /**
     * Only one advance happens per call. An empty chunk reached by advancing therefore ends the
     * stream, and one read never spans two chunks; it returns at most the bytes left in the
     * current chunk.
     */
    public int read(byte[] buffer, int offset, int count) throws IOException {
        if (buffer == null) {
            throw new NullPointerException();
        } else if (offset < 0 || offset > buffer.length || count < 0 || offset + count > buffer.length || offset + count < 0) {
            throw new IndexOutOfBoundsException();
        } else if (count == 0) {
            return 0;
        }
        if (null == cur) {
            if (eof) {
                return -1;
            } else {
                cur = ChunkSource.getFirstChunk(src);
                eof = true;
            }
        }
        if (cur != null && pos >= cur.data.length) {
            cur = cur.next();
            pos = 0;
        }
        if (null == cur) {
            return -1;
        }
        if (pos >= cur.data.length) {
            return -1;
        }
        int cnt = Math.min(count, cur.data.length - pos);
        System.arraycopy(cur.data, pos, buffer, offset, cnt);
        pos += cnt;
        return cnt;
    }

    public int read() throws IOException {
        if (null == cur) {
            if (eof) {
                return -1;
            } else {
                cur = ChunkSource.getFirstChunk(src);
                eof = true;
            }
        }
        if (cur != null && pos >= cur.data.length) {
            cur = cur.next();
            pos = 0;
        }
        if (null == cur) {
            return -1;
        }
        if (pos >= cur.data.length) {
            return -1;
        }
        // Masking to 0..255 keeps a data byte of -1 from being mistaken for end of stream.
        return 0xff & cur.data[pos++];
    }

    private boolean eof;

    private Chunk cur = null;
    private int pos;
    private final ChunkSource src;

    private ChunkInputStream(ChunkSource src) {
        super();

        this.src = src;
        eof = false;
        pos = 0;
    }

    /**
     * The marker argument is not used; it only gives callers access to the private constructor.
     */
    public ChunkInputStream(ChunkSource src, ConstructorMarker marker) {
        this(src);
    }

}
