package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The object record of a drawing shape: its parts (the common object data first, the end part
 * last), each of which writes its own type and length.
 */
public class ObjectRecord extends Record3 {

    public static final short SID = 0x5D;

    private final List<Record3> parts = new ArrayList<Record3>();

    public ObjectRecord() {
    }

    public void addSubRecord(Record3 part) {
        // Parts are written in the order they are added. Add the common object data first and the
        // end part last.
        parts.add(part);
    }

    /**
     * Does the same as addSubRecord.
     */
    public void addRecord(Record3 part) {
        addSubRecord(part);
    }

    @Override
    public short getSid() {
        return SID;
    }

    /** The bytes the parts write */
    @Override
    public int getDataSize() {
        // Measures by serializing into a sink that drops the bytes.
        BlockBuffer counter = new BlockBuffer(new NullSink(), SID);
        serialize(counter);
        // The count includes a 4-byte header beyond the parts' data, which is taken off here.
        return counter.size() - 4;
    }

    @Override
    public void serialize(DataWriter out) {
        for (Record3 part : parts) {
            part.write(out);
        }
    }
}
