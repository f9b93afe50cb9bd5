package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

// Decoder of the hidden strings: gives its argument back unchanged.
// As a stream it reads the bytes of its source through a codec, the counterpart of CompressingOutputStream.
public class RangeMessages extends FilterInputStream {
    private final StreamCodec codec;
    private final boolean blocking;
    private final byte[] chunk = new byte[8192];
    private final byte[] singleByte = new byte[1];
    private boolean ended;

    public RangeMessages(final InputStream in, final StreamCodec codec, final boolean blocking) {
        super(in);
        this.codec = codec;
        this.blocking = blocking;
    }

    @Override
    public int read() throws IOException {
        final int n = read(singleByte, 0, 1);
        // The mask gives 0–255, so a 0xFF byte is not taken for -1, the end of stream.
        return n < 0 ? -1 : singleByte[0] & 0xFF;
    }

    @Override
    public int read(final byte[] buf, final int off, final int len) throws IOException {
        // A zero-length request returns 0 without touching the source.
        if (len == 0) return 0;
        // feed the codec until it has coded bytes to give or the source ends
        while (codec.available() == 0) {
            if (ended) return -1;
            final int n = in.read(chunk, 0, chunk.length);
            // The end of the source reaches the codec as length -1. After that, an empty codec
            // means the end of the stream.
            if (n < 0) ended = true;
            if (blocking) codec.writeBlocking(chunk, 0, n < 0 ? -1 : n);
            else codec.writeNonBlocking(chunk, 0, n < 0 ? -1 : n);
        }
        // Returns at most what the codec holds, possibly fewer bytes than len.
        return codec.read(buf, off, Math.min(len, codec.available()));
    }

    @Override
    public int available() {
        return codec.available();
    }

    public static String decode(String s) {
        return s;
    }

    public static String decodeText(String s) {
        return s;
    }

    public static String get(String s) {
        return s;
    }
}
