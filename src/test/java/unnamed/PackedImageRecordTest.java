/*
 * Builds a record in memory: an 8-byte header, 16 identifier bytes, eight int fields, two more
 * bytes and a deflated picture. It checks that PackedImageRecord parses all of it, reports the
 * record as compressed, unpacks the picture into content and writes the same bytes back.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Rectangle;
import java.io.ByteArrayOutputStream;
import java.util.zip.DeflaterOutputStream;

import org.junit.jupiter.api.Test;

class PackedImageRecordTest {

    @Test
    void packedPictureIsReadUnpackedAndWrittenBackAsRead() throws Exception {
        byte[] picture = "a metafile picture, a metafile picture".getBytes("US-ASCII");
        ByteArrayOutputStream packed = new ByteArrayOutputStream();
        try (DeflaterOutputStream out = new DeflaterOutputStream(packed)) {
            out.write(picture);
        }
        byte[] raw = packed.toByteArray();

        // 58 = 8 header bytes + 16 identifier bytes + 8 ints of 4 bytes + 2 trailing bytes.
        byte[] data = new byte[58 + raw.length];
        ByteUtil.putShort(data, 0, PackedImageRecord.KEY_ALPHA);
        ByteUtil.putShort(data, 2, PackedImageRecord.VARIANT_ALPHA);
        // The length field excludes the 8-byte header.
        ByteUtil.putInt(data, 4, data.length - 8);
        for (int i = 0; i < 16; i++) {
            data[8 + i] = (byte) i;
        }
        // The first field is the unpacked size, the next four give bounds 1, 2, 31, 42, which read
        // back as Rectangle(1, 2, 30, 40), and the last is the deflated size.
        int[] fields = {picture.length, 1, 2, 31, 42, 3000, 4000, raw.length};
        for (int i = 0; i < fields.length; i++) {
            ByteUtil.putInt(data, 24 + 4 * i, fields[i]);
        }
        data[56] = 0;
        data[57] = (byte) 0xFE;
        System.arraycopy(raw, 0, data, 58, raw.length);

        PackedImageRecord record = new PackedImageRecord();
        assertEquals(data.length, record.parse(data, 0, null));
        assertTrue(record.isCompressed());
        assertEquals(new Rectangle(1, 2, 30, 40), record.getBounds());
        assertArrayEquals(picture, record.content);

        byte[] written = new byte[record.getRecordSize()];
        assertEquals(data.length, record.write(0, written, new NoOpRecordListener()));
        // Equality covers the deflated bytes too, so writing must reproduce them exactly.
        assertArrayEquals(data, written);
    }
}
