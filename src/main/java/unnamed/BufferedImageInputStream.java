/*
 * Wraps an ImageInputStream so that a block of bytes can be served from a ByteBuffer in memory.
 * Call setBufferSize first to create the LineStrings chunk source, then fillBuffer to load bytes
 * from the current position; useBuffer installs a caller-supplied buffer instead. bufferStart maps
 * buffer offsets back to absolute stream positions, so seek and getStreamPosition agree in both
 * modes. restoreStream moves the underlying stream to the buffered position and returns to direct
 * reads.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;

import javax.imageio.stream.ImageInputStream;

// While a buffer is set, reads, skips and seeks go to it instead of the stream.
public class BufferedImageInputStream extends ImageInputWrapper {
    private ImageInputStream stream;
    private ImageInputStream originalStream;
    /**
     * Absolute stream position of buffer index 0; for example, start 100 with buffer position 12
     * reports position 112.
     */
    private long bufferStart;

    private ByteBuffer buffer;

    public BufferedImageInputStream(ImageInputStream stream) {
        super(stream);
        this.originalStream = stream;
        this.stream = stream;
    }


    /**
     * The position is taken before filling so that buffer offsets map to absolute offsets.
     */
    public void fillBuffer(int size) throws IOException {
        // Fails when setBufferSize has not yet created the chunk source.
        if(chunkSource == null) {
            throw new IllegalArgumentException(InterpolationUtil.decode(""));
        }

        bufferStart = stream.getStreamPosition();
        chunkSource.fill(originalStream, size);
        buffer = chunkSource.getBuffer();
    }
    
    private LineStrings chunkSource;
    
    public void setBufferSize(int bufferSize) {
        chunkSource = new LineStrings(bufferSize);
    }

    /**
     * bufferStart must be the absolute position of the buffer's index 0, or seek and
     * getStreamPosition will disagree with the data.
     */
    public void useBuffer(long bufferStart, ByteBuffer buffer) {
        this.bufferStart = bufferStart;
        this.buffer = buffer;
    }

    public void restoreStream() throws IOException {
        // The position is read while the buffer is still set, because getStreamPosition depends on
        // it; the underlying stream then resumes where buffered reading stopped.
        originalStream.seek(this.getStreamPosition());

        buffer = null;

        stream = originalStream;
    }


    @Override
    public int read() throws IOException {
        if(buffer != null) {
            // The mask turns a signed byte into the 0 to 255 range that read() returns; byte -1
            // becomes 255.
            return buffer.get() & 0xff;
        } else {
            return stream.read();
        }
    }

    @Override
    public int read(byte[] b,
                    int off,
                    int len)
        throws IOException {
        if(buffer != null) {
            // ByteBuffer.get copies all len bytes or throws BufferUnderflowException, so len is
            // the count read.
            buffer.get(b, off, len);
            return len;
        } else {
            return stream.read(b, off, len);
        }
    }

    @Override
    public int skipBytes(int n) throws IOException {
        if(buffer != null) {
            buffer.position(buffer.position() + n);
            return n;
        } else {
            return stream.skipBytes(n);
        }
    }

    @Override
    public long skipBytes(long n) throws IOException {
        if(buffer != null) {
            buffer.position(buffer.position() + (int)n);
            return n;
        } else {
            return stream.skipBytes(n);
        }
    }

    @Override
    public void seek(long pos) throws IOException {
        if(buffer != null) {
            // Converts the absolute position into a buffer offset; pos 130 with bufferStart 100
            // sets position 30.
            buffer.position((int)(pos - bufferStart));
        } else {
            stream.seek(pos);
        }
    }

    @Override
    public long getStreamPosition() throws IOException {
        if(buffer != null) {
            return bufferStart + buffer.position();
        } else {
            return stream.getStreamPosition();
        }
    }
}
