/*
 * Writes MethodAttribute records into a byte array through ArrayRecordOutput and reads them back
 * with ByteArrayReader. It checks that sizeInBytes matches what is written and that a record read
 * back writes out the same bytes.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class MethodAttributeTest {

    /**
     * 256 bytes leaves room for these records; getWriteIndex gives how many were used, and the
     * copy is trimmed to that count.
     */
    private static byte[] write(MethodAttribute attr) {
        byte[] buf = new byte[256];
        ArrayRecordOutput out = new ArrayRecordOutput(buf, 0, buf.length);
        attr.write((DataWriter) out);
        return Arrays.copyOf(buf, out.getWriteIndex());
    }

    @Test
    void defaultDropDownReadsBackAsWritten() {
        MethodAttribute attr = MethodAttribute.createDefault();
        byte[] bytes = write(attr);
        // the tag and the kind stand before the data the size counts
        assertEquals(attr.sizeInBytes() + 4, bytes.length);

        ByteArrayReader in = new ByteArrayReader(bytes);
        // The first two shorts are the tag and the kind; the constructor reads the rest, given the
        // kind and 20, and must use up every remaining byte.
        assertEquals(MethodAttribute.TAG, in.readUShort());
        int kind = in.readUShort();
        MethodAttribute read = new MethodAttribute(in, kind, 20);
        assertEquals(0, in.available());
        assertArrayEquals(bytes, write(read));
    }

    @Test
    void subItemIsReadAndWrittenWithItsSize() {
        // size 6+3, name index, a 3-byte int token, then four shorts
        byte[] data = {9, 0, 3, 0, 5, 0, 0x29, 7, 0, 2, 0, 0, 0, 0, 0, 0, 0};
        // The constructor is handed the bytes that follow tag and kind, so the kind 0x1FEE is
        // passed in separately.
        MethodAttribute attr = new MethodAttribute(new ByteArrayReader(data), 0x1FEE, 0);
        // The sub-item's token gives getAmount 7 and the next short gives getCount 2; sizeInBytes
        // counts all 17 bytes, and the written form after its 4-byte header equals the input.
        assertEquals(7, ((IntValueTag) attr.getSubItem()).getAmount());
        assertEquals(2, attr.getCount());
        assertEquals(data.length, attr.sizeInBytes());
        byte[] bytes = write(attr);
        assertArrayEquals(data, Arrays.copyOfRange(bytes, 4, bytes.length));
    }
}
