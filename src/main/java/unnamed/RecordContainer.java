/*
 * Holds child chunks as one container. parse reads the 8-byte header, then asks the factory for
 * each child and lets it parse itself until the header's length is used up. serialize writes the
 * options, the id and the length, then each child in order. getRecordSize sums the children's
 * sizes plus the header, so nested containers count down through every level.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A drawing chunk that holds other chunks (version 0xF): its data is its children, one after the
 * other.
 */
public class RecordContainer extends BaseChunk {

    private final List<BaseChunk> children = new ArrayList<BaseChunk>();

    public RecordContainer() {
    }

    public void addChild(BaseChunk child) {
        children.add(child);
    }

    public void addChildRecord(BaseChunk child) {
        addChild(child);
    }

    @Override
    public List getChildRecords() {
        return children;
    }

    /** The first child of the id, or null */
    @SuppressWarnings("unchecked")
    public <T extends BaseChunk> T findChild(short recordId) {
        for (BaseChunk child : children) {
            if (child.getRecordId() == recordId) {
                return (T) child;
            }
        }
        return null;
    }

    /** Reads the header and the children, each made by the factory */
    @Override
    public int parse(byte[] data, int offset, PixelParser factory) {
        // The header's result is taken as the byte count of the children alone; clearing first
        // keeps a second parse from adding the children again.
        int length = readHeader(data, offset);
        children.clear();
        int pos = offset + 8;
        // The loop stops once pos reaches or passes the end. For example, length 20 with children
        // of 12 and 8 bytes moves pos from offset+8 to +20 to +28, and the method returns 28.
        while (pos < offset + 8 + length) {
            BaseChunk child = factory.parse(data, pos);
            pos += child.parse(data, pos, factory);
            children.add(child);
        }
        return 8 + length;
    }

    @Override
    public int getRecordSize() {
        int size = 8;
        for (BaseChunk child : children) {
            size += child.getRecordSize();
        }
        return size;
    }

    @Override
    public int serialize(int offset, byte[] data, RecordWriter listener) {
        // The listener hears of the chunk twice: here before any bytes are written, and again at
        // the end with the count of bytes written.
        listener.write(offset, getRecordId(), this);
        ByteUtil.putShort(data, offset, getOptions());
        ByteUtil.putShort(data, offset + 2, getRecordId());
        // The length field leaves out the 8-byte header; two 12-byte children give a record size
        // of 32 and a length of 24.
        ByteUtil.putInt(data, offset + 4, getRecordSize() - 8);
        int pos = offset + 8;
        for (BaseChunk child : children) {
            pos += child.serialize(pos, data, listener);
        }
        listener.write(pos, getRecordId(), pos - offset, this);
        return pos - offset;
    }
}
