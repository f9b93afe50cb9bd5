package unnamed;

/**
 * A writer that drops what it is given (used to count sizes).
 */
public final class NullSink implements DataWriter {

    /**
     * Each write drops its data. Nothing is buffered, and the sink holds no state.
     */
    public void writeByte(int value) {
    }

    public void writeShort(int value) {
    }

    public void writeInt(int value) {
    }

    public void writeLong(long value) {
    }

    public void writeDouble(double value) {
    }

    public void write(byte[] bytes) {
    }

    public void write(byte[] bytes, int offset, int length) {
    }
}
