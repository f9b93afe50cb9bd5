/*
 * Forwards each byte read and seek to the wrapped stream, shifting positions by the base offset,
 * and after every read sets the inherited stream position to the delegate's position minus that
 * offset. Byte reads can drop the zero that follows a 0xFF; while that mode is on, bit reads take
 * their bits from the byte held in bitByte instead of the inherited bit reading. Setting the byte
 * order sets it on both streams. Once prepare has been called, closing leaves the wrapped stream
 * open.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.nio.ByteOrder;

import javax.imageio.stream.ImageInputStream;
import javax.imageio.stream.ImageInputStreamImpl;

/**
 * Reads an image input stream through a base offset: position p of this
 * stream is position baseOffset + p of the underlying one.
 */
public class ImageInputWrapper extends ImageInputStreamImpl implements ImageInput {

    private final ImageInputStream delegate;
    private long baseOffset;
    private boolean skipZeroAfterFF;
    private boolean keepDelegateOpen;
    private int bitByte;

    public ImageInputWrapper(final ImageInputStream delegate) {
        this.delegate = delegate;
        try {
            // The base offset starts at 0, so the position starts as the delegate's own; if it
            // can't be read, 0 is taken.
            streamPos = delegate.getStreamPosition();
        } catch (IOException e) {
            streamPos = 0;
        }
    }

    public long getBaseOffset() {
        return baseOffset;
    }

    public void setBaseOffset(final long baseOffset) throws IOException {
        final long absolute = delegate.getStreamPosition();
        this.baseOffset = baseOffset;
        // The absolute place stays put and only the relative one moves: a delegate at 100 with a
        // base of 40 gives position 60.
        streamPos = absolute - baseOffset;
    }

    public void resetBits(final int bufferSize, final int flags) {
        bitOffset = 0;
    }

    public void skipTo(final int bufferSize, final int flags) {
        resetBits(bufferSize, flags);
    }

    public void setBitMode(final boolean skipZeroAfterFF) {
        this.skipZeroAfterFF = skipZeroAfterFF;
    }

    public long getPosition() throws IOException {
        return getStreamPosition();
    }

    public void setPosition(final long position) throws IOException {
        seek(position);
    }

    public void prepare() {
        keepDelegateOpen = true;
    }

    @Override
    public void setByteOrder(final ByteOrder byteOrder) {
        super.setByteOrder(byteOrder);
        delegate.setByteOrder(byteOrder);
    }

    @Override
    public int read() throws IOException {
        bitOffset = 0;
        final int b = delegate.read();
        // With bytes FF 00 12, this returns FF and leaves the delegate after the 00; if the next
        // byte is not zero or is the end, the delegate steps back so that byte is read next.
        if (b == 0xFF && skipZeroAfterFF) {
            final long mark = delegate.getStreamPosition();
            if (delegate.read() != 0) {
                delegate.seek(mark);
            }
        }
        // Taken from the delegate, since the skip can move it two bytes for the one byte returned.
        streamPos = delegate.getStreamPosition() - baseOffset;
        return b;
    }

    /**
     * While zeros after 0xFF are skipped, the bits come from the byte read last: stepping back a byte to
     * finish it, as the stream's own bit reading does, would land on the skipped zero.
     */
    @Override
    public int readBit() throws IOException {
        if (!skipZeroAfterFF) {
            return super.readBit();
        }
        final int offset = bitOffset;
        if (offset == 0) {
            bitByte = read();
            if (bitByte < 0) {
                throw new EOFException();
            }
        }
        bitOffset = (offset + 1) & 7;
        return (bitByte >> (7 - offset)) & 1;
    }

    @Override
    public long readBits(final int numBits) throws IOException {
        if (!skipZeroAfterFF) {
            return super.readBits(numBits);
        }
        long value = 0;
        for (int i = 0; i < numBits; i++) {
            value = (value << 1) | readBit();
        }
        return value;
    }

    @Override
    public int read(final byte[] b, final int off, final int len) throws IOException {
        bitOffset = 0;
        final int n = delegate.read(b, off, len);
        streamPos = delegate.getStreamPosition() - baseOffset;
        return n;
    }

    @Override
    public void seek(final long pos) throws IOException {
        // The inherited seek sets the relative position and clears the bit offset; the delegate
        // goes to the absolute place.
        super.seek(pos);
        delegate.seek(pos + baseOffset);
    }

    @Override
    public long length() {
        try {
            final long length = delegate.length();
            // A negative, unknown length gives -1; otherwise the bytes past the base offset.
            return length < 0 ? -1 : length - baseOffset;
        } catch (IOException e) {
            return -1;
        }
    }

    @Override
    public void close() throws IOException {
        super.close();
        if (!keepDelegateOpen) {
            delegate.close();
        }
    }
}
