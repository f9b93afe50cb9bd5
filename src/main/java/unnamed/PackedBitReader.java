/*
 * Unpacks 12-bit values stored two to every three bytes: bytes are read into a buffer in blocks,
 * each triple becomes a two-value pair, and readBits hands the pair out one value at a time. The
 * counters remainingBits and streamOffset hold this state, and flushBits resets them so the next
 * read refills the buffer.
 */
package unnamed;

import java.io.IOException;

import javax.imageio.stream.ImageInputStream;

/**
 * Reads pairs of 12-bit integers that are packed into
 * three 8-bit bytes.
 * 
 */
public class PackedBitReader extends ImageStreamReader3
{
	
    /**
     * Index of the next value to return from pairBuffer; 2 means the pair is used up.
     */
    private int remainingBits;
    private int[] pairBuffer;

    /**
     * Constructor.
     * 
     * @param is
     * @param bufferSize
     */
    public PackedBitReader(ImageInputStream is, int bufferSize)
    {
        this.stream = is;
        pairBuffer = new int[2];
        buffer = new byte[bufferSize];
        // Force stream read on first use
        remainingBits = pairBuffer.length;
        streamOffset = buffer.length;
    }

    @Override
    public void flushBits()
    {
        remainingBits = pairBuffer.length;
        streamOffset = buffer.length;
    }

    @Override
    public long getStreamPosition() throws IOException
    {
        long ret = stream.getStreamPosition() - startPosition + streamOffset + 1;
        if (remainingBits == 1) {
            ret += 1;
        }
        return ret;
    }

    @Override
    public void writeBit(boolean b)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setBitBuffer(int bitBuffer)
    {
        if (bitBuffer != 0 && bitBuffer != 4) {
            throw new IllegalArgumentException(com.drew.lang.Nul.K(""));
        }
        throw new UnsupportedOperationException();
    }

    /**
     * Only 12 is supported.
     */
    @Override
    public int readBits(int bitCount) throws IOException
    {
        if (bitCount != 12) {
            throw new IllegalArgumentException(com.drew.lang.Nul.K(""));
        }

        if (remainingBits >= pairBuffer.length) {
            remainingBits = 0;
            if (streamOffset >= buffer.length)
            {
            	streamOffset = 0;
            	stream.readFully(buffer);
            }

            final int b1 = buffer[streamOffset++] & 0xff;
            final int b2 = buffer[streamOffset++] & 0xff;
            final int b3 = buffer[streamOffset++] & 0xff;
		
            // The middle byte is split: its high nibble ends the first value and its low nibble
            // starts the second, so bytes 0xAB 0xCD 0xEF give 0xABC and 0xDEF.
            this.pairBuffer[0] = (b1 << 4) | (b2 >>> 4);
            this.pairBuffer[1] = ((b2 & 0xf) << 8) | b3;
        }

        // bitBuffer is 4 after the first value of a pair and 0 after the second.
        bitBuffer = (remainingBits == 0) ? 4 : 0;
        return pairBuffer[remainingBits++];
    }

    /**
     * Skips the specified number of bits
     */
    @Override
    public void skipBits(int bitCount)
    {
        // validate before manipulating the bit count to provide feedback in terms of the original
        // parameter value
        if (bitCount % 8 != 0) {
            throw new IllegalArgumentException(Segment2.decodeString(""));
        }
        // Only the buffer offset moves; a value already unpacked in the pair is still returned
        // next.
        int skip = bitCount / 8;
        streamOffset += skip;
    }

}
