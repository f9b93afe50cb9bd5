/*
 * Reads a little-endian stream of records, each a 2-byte type and a 2-byte length followed by that
 * many data bytes. nextRecord must be called before any read, and it skips whatever the previous
 * record left unread, so the stream stays aligned on headers. Every read goes through next, which
 * counts bytes against the record length and throws RecordFormatException past the record's end or
 * on a truncated stream; an IOException is wrapped in an unchecked exception.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a stream of records, each a 2-byte type, a 2-byte data length and the data (little-endian).
 * {@link #nextRecord()} moves to the next record; the read methods read within the current one.
 */
public class DataInput implements RecordInput {

    private final InputStream in;
    private int recordId;
    private int recordLength;
    private int position;

    public DataInput(InputStream in) {
        this.in = in;
    }

    /** Moves to the next record of the stream; false at its end */
    public boolean nextRecord() {
        while (remaining() > 0) {
            next();
        }
        int first = readStreamByte();
        if (first < 0) {
            recordId = -1;
            recordLength = 0;
            position = 0;
            return false;
        }
        int second = readStreamByte();
        int lengthLow = readStreamByte();
        int lengthHigh = readStreamByte();
        // The OR is negative only when one of these three bytes was -1, meaning the stream ended
        // inside a header; the stream may end cleanly only before a header's first byte.
        if ((second | lengthLow | lengthHigh) < 0) {
            throw new RecordFormatException("");
        }
        // The low byte comes first: the bytes 0x0A then 0x08 give the id 0x080A.
        recordId = (second << 8) | first;
        recordLength = (lengthHigh << 8) | lengthLow;
        position = 0;
        return true;
    }

    public int getRecordId() {
        return recordId;
    }

    private int readStreamByte() {
        try {
            return in.read();
        } catch (IOException e) {
            throw new RuntimeWrapException(e);
        }
    }

    private int next() {
        // Stopping at recordLength keeps reads from consuming the next record's header.
        if (position >= recordLength) {
            throw new RecordFormatException("");
        }
        int b = readStreamByte();
        if (b < 0) {
            throw new RecordFormatException("");
        }
        position++;
        return b;
    }

    public int remaining() {
        return recordLength - position;
    }

    public int available() {
        return remaining();
    }

    public byte[] readRemaining() {
        byte[] bytes = new byte[remaining()];
        readFully(bytes);
        return bytes;
    }

    public byte readByte() {
        return (byte) next();
    }

    public int readUnsignedByte() {
        return next();
    }

    public short readShort() {
        return (short) readUnsignedShort();
    }

    public int readUnsignedShort() {
        int low = next();
        // The two next() calls run in this order: the bytes 0x34 then 0x12 give 0x1234.
        return (next() << 8) | low;
    }

    public int readInt() {
        int low = readUnsignedShort();
        return (readUnsignedShort() << 16) | low;
    }

    public long readLong() {
        // The mask keeps the sign of the low half from spreading into the high 32 bits.
        long low = readInt() & 0xFFFFFFFFL;
        return ((long) readInt() << 32) | low;
    }

    public double readDouble() {
        return Double.longBitsToDouble(readLong());
    }

    public void readFully(byte[] buffer) {
        readFully(buffer, 0, buffer.length);
    }

    public void readFully(byte[] buffer, int offset, int length) {
        for (int i = 0; i < length; i++) {
            buffer[offset + i] = (byte) next();
        }
    }
}
