package unnamed;

import java.io.IOException;

import javax.imageio.stream.ImageInputStream;

/**
 * An image input stream whose positions count from a base offset (the start
 * of an embedded TIFF structure, for instance), and whose bit reads can skip
 * the zero byte that JPEG data puts after each 0xFF.
 */
public interface ImageInput extends ImageInputStream {

    /** The position in the underlying stream that position 0 stands for. */
    long getBaseOffset();

    /** Sets the base offset; the current place in the underlying stream is kept. */
    void setBaseOffset(long baseOffset) throws IOException;

    /** Starts bit reading afresh at the current byte. */
    void resetBits(int bufferSize, int flags);

    /** Whether a zero byte that follows 0xFF is skipped while reading. */
    void setBitMode(boolean skipZeroAfterFF);
}
