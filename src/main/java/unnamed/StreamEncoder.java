package unnamed;

import java.io.ByteArrayOutputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * A {@link StreamCodec} that inflates what {@link CompressionCodec} deflated.
 */
public class StreamEncoder extends StreamCodec {
    private final Inflater inflater;
    private final byte[] dictionary;
    private final byte[] chunk;

    /** @param nowrap true for raw deflate data without the zlib header and checksum */
    public StreamEncoder(boolean nowrap) {
        this.inflater = new Inflater(nowrap);
        this.dictionary = null;
        // Inflates in chunks of 8192 bytes.
        this.chunk = new byte[8192];
    }

    /** @param bufferSize the size of the chunks inflated at once; dictionary the preset dictionary, or null */
    public StreamEncoder(int bufferSize, byte[] dictionary) {
        this.inflater = new Inflater();
        this.dictionary = dictionary;
        this.chunk = new byte[bufferSize];
    }

    @Override
    protected void code(byte[] buf, int off, int len, boolean flush, boolean finish, ByteArrayOutputStream out) {
        // Calls that only flush or finish pass no bytes, and no new input is set.
        if (len > 0) {
            inflater.setInput(buf, off, len);
        }
        try {
            int n;
            // Drains the inflater until a call yields nothing or the deflate stream ends.
            do {
                n = inflater.inflate(chunk);
                out.write(chunk, 0, n);
                // Inflate gives 0 while a dictionary is needed; setting it and forcing n to 1 runs
                // the loop again.
                if (n == 0 && inflater.needsDictionary() && dictionary != null) {
                    inflater.setDictionary(dictionary);
                    n = 1;
                }
            } while (n > 0 && !inflater.finished());
        } catch (DataFormatException e) {
            // Corrupt data surfaces unchecked, keeping the message.
            throw new IllegalStateException(e.getMessage(), e);
        }
        if (finish) {
            // Frees the inflater, so the codec takes no input after the end.
            inflater.end();
        }
    }
}
