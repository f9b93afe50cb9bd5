package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A whole big block of a compound file, written as its data.
 */
public abstract class LargeBlock implements Writable {

    protected BlockSizeInfo blockSize;

    protected LargeBlock(BlockSizeInfo blockSize) {
        this.blockSize = blockSize;
    }

    /** Writes one block's worth of the data */
    protected void writeBytes(OutputStream out, byte[] data) throws IOException {
        // Writes exactly one block size of bytes from the start of data. Data must be at least
        // that long, and bytes past it are not written.
        out.write(data, 0, blockSize.getBlockSize());
    }

    public void writeTo(OutputStream out) throws IOException {
        // Subclasses supply the content only through writeData.
        writeData(out);
    }

    protected abstract void writeData(OutputStream out) throws IOException;
}
