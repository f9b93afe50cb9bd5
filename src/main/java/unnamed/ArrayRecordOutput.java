/*
 * Writes values in little-endian byte order into the slice [offset, offset + length) of a
 * caller-owned array, moving a cursor forward after each write. Each primitive write checks for
 * room first and throws ArrayIndexOutOfBoundsException when the slice is too short. writeLong and
 * writeDouble are built on two writeInt calls.
 */
package unnamed;

/**
 * Writes little-endian values into a part of a byte array.
 */
public final class ArrayRecordOutput implements RecordOutput, DataOutput {

    private final byte[] buffer;
    private final int end;
    private int position;

    public ArrayRecordOutput(byte[] buffer, int offset, int length) {
        // Rejects a slice that starts before the array or runs past its end; for example, offset 4
        // and length 8 on a 10-byte array fail because 12 > 10.
        if (offset < 0 || length < 0 || offset + length > buffer.length) {
            throw new IllegalArgumentException();
        }
        this.buffer = buffer;
        this.position = offset;
        this.end = offset + length;
    }

    private void checkRoom(int count) {
        // Both end and position lie within the array, so end - position cannot overflow. The
        // exception carries the index just past the last byte the write would have needed.
        if (count > end - position) {
            throw new ArrayIndexOutOfBoundsException(position + count);
        }
    }

    public int getWriteIndex() {
        return position;
    }

    public void writeByte(int value) {
        checkRoom(1);
        buffer[position++] = (byte) value;
    }

    public void writeShort(int value) {
        checkRoom(2);
        // Low byte first: 0x1234 is stored as 0x34 and then 0x12.
        buffer[position++] = (byte) value;
        buffer[position++] = (byte) (value >>> 8);
    }

    public void writeInt(int value) {
        checkRoom(4);
        buffer[position++] = (byte) value;
        buffer[position++] = (byte) (value >>> 8);
        buffer[position++] = (byte) (value >>> 16);
        buffer[position++] = (byte) (value >>> 24);
    }

    public void writeLong(long value) {
        // Low 32 bits first, which keeps the whole long little-endian. With only 4 to 7 bytes
        // left, the low half is written before the second writeInt throws.
        writeInt((int) value);
        writeInt((int) (value >>> 32));
    }

    public void writeDouble(double value) {
        writeLong(Double.doubleToLongBits(value));
    }

    public void write(byte[] bytes) {
        write(bytes, 0, bytes.length);
    }

    public void write(byte[] bytes, int offset, int length) {
        checkRoom(length);
        System.arraycopy(bytes, offset, buffer, position, length);
        position += length;
    }
}
