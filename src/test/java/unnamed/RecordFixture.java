package unnamed;

import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** Builds the little-endian records of a book stream and a reader standing at the data of one. */
final class RecordFixture {

    private RecordFixture() {
    }

    /** A reader at the data of one record */
    static DataInput record(int type, ByteBuffer data) {
        // The data buffer is still in write mode, so its position is the length of the body. The
        // flip lets exactly those bytes be read.
        byte[] body = new byte[data.position()];
        data.flip();
        data.get(body);
        ByteBuffer all = ByteBuffer.allocate(4 + body.length).order(ByteOrder.LITTLE_ENDIAN);
        // The header is a 2-byte type and a 2-byte body length, both little-endian.
        all.putShort((short) type).putShort((short) body.length).put(body);
        DataInput in = new DataInput(new ByteArrayInputStream(all.array()));
        // This moves the reader onto the one record, so the test reads its data directly.
        in.nextRecord();
        return in;
    }

    /** An empty little-endian buffer for the data of a record */
    static ByteBuffer data() {
        return ByteBuffer.allocate(64).order(ByteOrder.LITTLE_ENDIAN);
    }
}
