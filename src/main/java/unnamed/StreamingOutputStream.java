/*
 * A CompressingOutputStream that creates its own CompressionCodec for each stream, so no codec is
 * shared between streams.
 */
package unnamed;

import java.io.OutputStream;

/**
 * A {@link CompressingOutputStream} that uses its own {@link CompressionCodec}.
 */
public class StreamingOutputStream extends CompressingOutputStream {

    public StreamingOutputStream(final OutputStream out, final boolean blocking) {
        super(out, new CompressionCodec(false), blocking);
    }
    /**
     * windowBits and header go straight to the codec constructor.
     */
    public StreamingOutputStream(final OutputStream out, final boolean blocking, final int windowBits, final byte[] header) {
        super(out, new CompressionCodec(windowBits, header), blocking);
    }
    public StreamingOutputStream(final OutputStream out) {
        // The single-argument form uses blocking codec writes.
        this(out, true);
    }
}
