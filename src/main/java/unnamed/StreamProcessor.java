package unnamed;

import java.io.InputStream;

/**
 * Reads the records of a stream (2-byte type, 2-byte length, data) and hands each to the handlers
 * a registry holds for its type, until the stream ends or a handler asks to stop (a handler's
 * failure stops it with a {@link RuntimeWrapException}).
 */
public class StreamProcessor {

    /**
     * Returns at the end of the records or as soon as a dispatch gives a nonzero result.
     */
    public void process(HandlerRegistry registry, InputStream in) {
        DataInput records = new DataInput(in);
        try {
            while (records.nextRecord()) {
                // Types above 0x7FFF turn negative as a short; toString masks with 0xFFFF to show
                // them unsigned.
                short type = (short) records.getRecordId();
                // The whole record data is read before it is dispatched.
                if (registry.dispatch(new StreamRecord(type, records.readRemaining())) != 0) {
                    return;
                }
            }
        } catch (WrappedException e) {
            // A handler's WrappedException leaves as an unchecked exception.
            throw new RuntimeWrapException(e);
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
            // Type 0x0809 with data 10 00 gives "0809: 10 00".
            StringBuilder text = new StringBuilder(String.format("%04X", type & 0xFFFF)).append(':');
            for (int i = 0; i < data.length; i++) {
                text.append(' ').append(String.format("%02X", data[i] & 0xFF));
            }
            return text.toString();
        }
    }
}
