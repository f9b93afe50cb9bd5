package unnamed;

/**
 * A drawing chunk whose data belongs to the program that wrote the drawing (client data, client
 * text box), or of a kind not read otherwise: kept as plain bytes.
 */
public class ClientRecord extends BaseChunk {

    private byte[] data = new byte[0];

    public ClientRecord() {
    }

    @Override
    public int parse(byte[] bytes, int offset, PixelParser parser) {
        // The body starts after the 8-byte header of options, id and length.
        int length = readHeader(bytes, offset);
        data = new byte[length];
        System.arraycopy(bytes, offset + 8, data, 0, length);
        // Bytes used are header plus body. For example, a 20-byte body gives 28.
        return 8 + length;
    }

    @Override
    public int serialize(int offset, byte[] bytes, RecordWriter listener) {
        // The listener is told before and after, the second time with the end offset, offset +
        // size.
        listener.write(offset, getRecordId(), this);
        ByteUtil.putShort(bytes, offset, getOptions());
        ByteUtil.putShort(bytes, offset + 2, getRecordId());
        ByteUtil.putInt(bytes, offset + 4, data.length);
        System.arraycopy(data, 0, bytes, offset + 8, data.length);
        listener.write(offset + getRecordSize(), getRecordId(), getRecordSize(), this);
        return getRecordSize();
    }

    @Override
    public int getRecordSize() {
        return 8 + data.length;
    }
}
