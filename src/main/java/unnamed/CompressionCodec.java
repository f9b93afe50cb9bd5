package unnamed;

import java.io.ByteArrayOutputStream;
import java.util.zip.Deflater;

/**
 * A {@link StreamCodec} that deflates.
 */
public class CompressionCodec extends StreamCodec {
    private final Deflater deflater;
    private final byte[] chunk = new byte[8192];

    /** @param nowrap true for raw deflate data without the zlib header and checksum */
    public CompressionCodec(boolean nowrap) {
        // Uses the default compression level.
        deflater = new Deflater(Deflater.DEFAULT_COMPRESSION, nowrap);
    }

    /** @param level the compression level; dictionary the preset dictionary, or null */
    public CompressionCodec(int level, byte[] dictionary) {
        deflater = new Deflater(level);
        // The dictionary is set before any data is deflated.
        if (dictionary != null) {
            deflater.setDictionary(dictionary);
        }
    }

    @Override
    protected void code(byte[] buf, int off, int len, boolean flush, boolean finish, ByteArrayOutputStream out) {
        if (len > 0) {
            deflater.setInput(buf, off, len);
        }
        if (finish) {
            deflater.finish();
            while (!deflater.finished()) {
                // Finishing drains all pending output. end then frees the deflater, so this codec
                // can't code again.
                out.write(chunk, 0, deflater.deflate(chunk));
            }
            deflater.end();
            return;
        }
        int n;
        do {
            // SYNC_FLUSH makes everything given so far decodable from the output.
            n = deflater.deflate(chunk, 0, chunk.length, flush ? Deflater.SYNC_FLUSH : Deflater.NO_FLUSH);
            out.write(chunk, 0, n);
        } while (n == chunk.length || !deflater.needsInput());
    }
}
