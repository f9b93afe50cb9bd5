/*
 * Reads 8-bit grayscale samples, one byte each, either from a binary stream or as decimal text
 * tokens. Each sample becomes a packed int whose top byte is 255 and whose three lower bytes all
 * repeat the sample.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import solvazo.photo.ReferencePoints;

public class IntCodec extends RasterReader {
    private final int width2;

    public int getBytesPerSample() {
        return 1;
    }

    public String getFormat() {
        return ReferencePoints.decodeText("");
    }

    public ColorType createColorSpace() {
        return ColorType.GRAYSCALE;
    }

    public int readStreamSample(InputStream input) throws IOException {
        // End of stream raises IOException instead of returning a sentinel.
        int bt = input.read();
        if (bt < 0) {
            throw new IOException(ObjectTextDecoder.decode((Object) ""));
        } else {
            // Byte 0x80 yields 0xFF808080.
            return (255 & 255) << 24 | (255 & bt) << 16 | (255 & bt) << 8 | (255 & bt) << 0;
        }
    }

    public int readPacked(TextTokenReader reader) throws IOException {
        // A token that is not a number throws NumberFormatException; only the low 8 bits of a
        // value are kept, so 300 becomes 44.
        int i = Integer.parseInt(reader.nextToken());
        return (255 & 255) << 24 | (255 & i) << 16 | (255 & i) << 8 | (255 & i) << 0;
    }

    public int getComponentCount() {
        return 2;
    }

    public IntCodec(int width, int height, boolean raw, int width2) {
        super(width, height, raw);
        this.width2 = width2;
    }

    public int getBitDepth() {
        return 8;
    }

    public String getName() {
        return ObjectTextDecoder.decode((Object) "");
    }
}
