package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class BitWriter2 extends OutputStream implements BitOutput {
    private final int byteOrder;         // 77 ('M') for big-endian or 73 ('I') for little-endian
    private final OutputStream out;
    private int bitCount = 0; // The number of bits held in bitBuffer
    private int bitBuffer = 0;  // A buffer holding pending bits not yet written
    private int bytesWritten;

    public void writeBits(int bits, int count) throws IOException {
        int mask = (1 << count) - 1;
        bits &= mask;

        if (byteOrder == 77)
            bitBuffer = (bitBuffer << count) | bits;
        else if (byteOrder == 73)
            bitBuffer |= bits << bitCount;
        else throw new IOException(BitWriterMessages.decodeText("") + byteOrder);
		/* Increase the number of bits to output
		by the number of bits being added */
        bitCount += count;

		/* Output whole bytes (all whole bytes) */
        while ((bitCount >= 8)) {
            if (byteOrder == 77) {
				/* Get the highest 8-bits to output */
                int b = bitBuffer >> (bitCount - 8);
                b &= 0xff;
                writeByte(b);
                bitCount -= 8;
            } else if (byteOrder == 73) {
				/* Get the lowest 8-bits to output */
                int b = bitBuffer;
                b = b & 0xff;
                writeByte(b);
                bitBuffer >>= 8;
                bitCount -= 8;
            }
            int bitMask = (1 << bitCount) - 1;
            bitBuffer &= bitMask;
        }
    }

    /*
	 * Returns how much bytes are written.
	 */
    public int size() {
        return bytesWritten + ((bitCount > 0) ? 1 : 0);
    }

    private void writeByte(final int b) throws IOException {
        out.write(b);
        bytesWritten++;
    }

    /*
	 * Writes a byte (if aligned) or 8 bits (not aligned)
	 */
    public void write(final int b) throws IOException {
        writeBits(b, 8);
    }

    public BitWriter2(final OutputStream out, final int byteOrder) {
        bytesWritten = 0;
        this.byteOrder = byteOrder;
        this.out = out;
    }

    public void flushBits() throws IOException {
		/* If there are stray bits at the end then write out the bits according to the
		required buffering. */
        if (bitCount > 0) {
            int bitMask = (1 << bitCount) - 1;
            int lastByte = bitBuffer & bitMask;

			/* Needs shifting so it can be written in the correct position */
            if (byteOrder == 77) {
                int remShft = 8 - bitCount;
                lastByte <<= remShft;
                writeByte(lastByte);
            } else if (byteOrder == 73) {
                writeByte(lastByte);
            }
        }
        bitCount = 0;
        bitBuffer = 0;
    }
}
