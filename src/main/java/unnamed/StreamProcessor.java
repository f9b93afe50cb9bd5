package unnamed;

import java.io.InputStream;

/**
 * Reads the records of a stream (2-byte type, 2-byte length, data) and hands each to the handlers
 * a registry holds for its type, until the stream ends or a handler asks to stop.
 */
public class StreamProcessor {

    public void process(HandlerRegistry registry, InputStream in) {
        DataInput records = new DataInput(in);
        try {
            while (records.nextRecord()) {
                short type = (short) records.getRecordId();
                if (registry.dispatch(new StreamRecord(type, records.readRemaining())) != 0) {
                    return;
                }
            }
        } catch (WrappedException e) {
            // a handler failed: the records after it are not handed on
        }
    }

    /** A record as it stands in the stream: its type and its data */
    private static final class StreamRecord extends Record3 {

        private final short type;
        private final byte[] data;

        StreamRecord(short type, byte[] data) {
            this.type = type;
            this.data = data;
        }

        @Override
        public short getSid() {
            return type;
        }

        @Override
        public int getDataSize() {
            return data.length;
        }

        @Override
        public void write(DataWriter out) {
            out.write(data);
        }

        @Override
        public String toString() {
            return Hex.toHex4(type) + " " + Hex.byteArrayToString(data);
        }
    }
}
