/*
 * Reads 1-bit bilevel samples as ARGB pixels, either from text tokens (readPacked) or from a
 * packed byte stream (readStreamSample). Both readers map 0 to opaque white (-1, 0xFFFFFFFF) and 1
 * to opaque black (-16777216, 0xFF000000). The stream reader keeps a bit buffer between calls.
 * endRow must be called at each row end so that the next row starts on a fresh byte.
 */
package unnamed;

import com.twelvemonkeys.image.CopyDither;

import java.io.IOException;
import java.io.InputStream;

public class BitStreamReader extends RasterReader
{
    private int bitsRemaining;
    private int bitBuffer = 0;
    
    /**
     * Any token other than 0 or 1 is rejected with an IOException, and a non-numeric token fails
     * in Integer.parseInt with NumberFormatException.
     */
    public int readPacked(final TextTokenReader tokenReader) throws IOException 
    {
        final int int1 = Integer.parseInt(tokenReader.nextToken());
        // 1 is black, as in the packed samples
        if (int1 == 0) {
            return -1;
        }
        if (int1 == 1) {
            return -16777216;
        }
        throw new IOException(new StringBuffer().append(CopyDither.K("")).append(int1).toString());
    }
    
    public int getComponentCount() {
        return 0;
    }
    
    public String getFormat() {
        return Suffixes.decode("");
    }
    
    // Reads one bit per sample, most significant bit first
    public int readStreamSample(final InputStream inputStream) throws IOException {
        // A new byte is read only after every buffered bit has been used, and end of stream is
        // reported as an IOException.
        if (this.bitsRemaining < 1) {
            final int read = inputStream.read();
            if (read < 0) {
                throw new IOException(CopyDither.K(""));
            }
            this.bitBuffer = (read & 0xFF);
            this.bitsRemaining += 8;
        }
        // Bit 7 is taken and the buffer is shifted left, so over eight calls the byte 0xA0 yields
        // 1, 0, 1, 0, 0, 0, 0, 0: black, white, black, then whites.
        final int n = 0x1 & this.bitBuffer >> 7;
        this.bitBuffer <<= 1;
        --this.bitsRemaining;
        if (n == 0) {
            return -1;
        }
        if (n == 1) {
            return -16777216;
        }
        throw new IOException(new StringBuffer().append(Suffixes.decode("")).append(n).toString());
    }
    
    /**
     * Drops the unread bits of a partly used byte so they are not read as the next row's first
     * samples.
     */
    public void endRow() {
        this.bitBuffer = 0;
        this.bitsRemaining = 0;
    }
    
    public int getBytesPerSample() {
        return 1;
    }
    
    public BitStreamReader(final int n, final int n2, final boolean b) {
        super(n, n2, b);
        this.bitsRemaining = 0;
    }
    
    public int getBitDepth() {
        return 1;
    }
    
    public String getName() {
        return CopyDither.K("");
    }
    
    public ColorType createColorSpace() {
        return ColorType.BILEVEL;
    }
}
