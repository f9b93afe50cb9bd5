package unnamed;

/**
 * One record being written to a sink whose data length is not known in advance: the type is written
 * at once, the data is kept until {@link #flush()}, which writes the length and then the data.
 */
public final class BlockBuffer implements DataWriter {

    /** The most data one record holds */
    public static final int MAX_DATA_SIZE = 8224;

    private final DataWriter sink;
    private final byte[] data;
    private ArrayRecordOutput out;
    /**
     * Bytes of data written so far, not counting the header.
     */
    private int size;

    public BlockBuffer(DataWriter sink, int recordId) {
        this.sink = sink;
        // The type goes to the sink at once. The length follows only at flush, when the data size
        // is known.
        sink.writeShort(recordId);
        this.data = new byte[MAX_DATA_SIZE];
        this.out = new ArrayRecordOutput(data, 0, MAX_DATA_SIZE);
    }

    /** The size of the record with its 4-byte header */
    public int size() {
        // Also works after flush. The 4 covers the type and length shorts.
        return 4 + size;
    }

    public int remaining() {
        checkOpen();
        // After writeInt and writeShort: 8224 - 6 = 8218.
        return MAX_DATA_SIZE - size;
    }

    /** Ends the record: writes its length and data to the sink */
    public void flush() {
        checkOpen();
        sink.writeShort(size);
        sink.write(data, 0, size);
        // Marks the record closed, so any later write or flush throws IllegalStateException.
        out = null;
    }

    private void checkOpen() {
        if (out == null) {
            throw new IllegalStateException();
        }
    }

    public void writeByte(int value) {
        checkOpen();
        out.writeByte(value);
        // Counted after the write, so a write that throws leaves size unchanged.
        size += 1;
    }

    public void writeShort(int value) {
        checkOpen();
        out.writeShort(value);
        size += 2;
    }

    public void writeInt(int value) {
        checkOpen();
        out.writeInt(value);
        size += 4;
    }

    public void writeLong(long value) {
        checkOpen();
        out.writeLong(value);
        size += 8;
    }

    public void writeDouble(double value) {
        checkOpen();
        out.writeDouble(value);
        size += 8;
    }

    public void write(byte[] bytes) {
        write(bytes, 0, bytes.length);
    }

    public void write(byte[] bytes, int offset, int length) {
        checkOpen();
        out.write(bytes, offset, length);
        size += length;
    }
}
