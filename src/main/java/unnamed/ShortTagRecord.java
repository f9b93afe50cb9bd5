/*
 * Reads and writes a fixed 24-byte record: an 8-byte header holding the options, the record id and
 * a body length of 16, then four ints for the two corners at offsets 8, 12, 16 and 20.
 */
package unnamed;

/**
 * The anchor record of a shape inside a group: the group's coordinates of its two corners.
 */
public class ShortTagRecord extends BaseChunk {

    public static final short MAGIC = (short) 0xF00F;

    private int minA;
    private int minB;
    private int maxA;
    private int maxB;

    public void setMinA(int minA) {
        this.minA = minA;
    }

    public void setMinB(int minB) {
        this.minB = minB;
    }

    public void setMaxA(int maxA) {
        this.maxA = maxA;
    }

    public void setMaxB(int maxB) {
        this.maxB = maxB;
    }

    @Override
    public int parse(byte[] data, int offset, PixelParser parser) {
        // The bytes consumed are 8 plus the length readHeader gives, not a fixed 24, so the caller
        // moves on by whatever length the header declares.
        int length = readHeader(data, offset);
        minA = ByteUtil.getInt(data, offset + 8);
        minB = ByteUtil.getInt(data, offset + 12);
        maxA = ByteUtil.getInt(data, offset + 16);
        maxB = ByteUtil.getInt(data, offset + 20);
        return 8 + length;
    }

    @Override
    public int serialize(int offset, byte[] data, RecordWriter listener) {
        // The listener is told once before the bytes are written, at the record's start, and once
        // after, at offset + 24 with the size 24.
        listener.write(offset, getRecordId(), this);
        ByteUtil.putShort(data, offset, getOptions());
        ByteUtil.putShort(data, offset + 2, getRecordId());
        // Always 16, the four 4-byte ints of the body.
        ByteUtil.putInt(data, offset + 4, 16);
        ByteUtil.putInt(data, offset + 8, minA);
        ByteUtil.putInt(data, offset + 12, minB);
        ByteUtil.putInt(data, offset + 16, maxA);
        ByteUtil.putInt(data, offset + 20, maxB);
        listener.write(offset + 24, getRecordId(), 24, this);
        return 24;
    }

    @Override
    public int getRecordSize() {
        return 24;
    }

    @Override
    public short getRecordId() {
        return MAGIC;
    }
}
