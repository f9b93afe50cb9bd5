package unnamed;

import java.io.IOException;

import javax.imageio.stream.ImageInputStream;

/**
 * An image input stream whose positions count from a base offset (the start
 * of an embedded TIFF structure, for instance), and whose bit reads can skip
 * the zero byte that JPEG data puts after each 0xFF; its position can be
 * saved and restored, and it can leave its underlying stream open.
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

    /** Starts bit reading afresh at the current byte. */
    void skipTo(int bufferSize, int flags);

    /**
     * Counts from the base offset, like every position of this stream.
     */
    long getPosition() throws IOException;

    /**
     * The position counts from the base offset, so 0 is the base offset in the underlying stream.
     */
    void setPosition(long position) throws IOException;

    /** Leaves the underlying stream open when this one is closed. */
    void prepare();
}
