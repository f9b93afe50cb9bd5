/*
 * Writes IPTC records into a small stream with MetadataWriter2, then reads them back. The output
 * is parsed with EncoderParams, narrowed to its APP13 segments, and the single segment is decoded
 * with MetadataCodec. Records come back with dataset 5 ahead of 25 whatever order they were given
 * in, and writing again without records leaves none. TypeLookup.fromId keeps any number it is
 * given as the code.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.Test;

class MetadataWriter2Test {

    /**
     * Builds a short stream in memory from two fixed byte runs of 11 and 8 bytes; it is the input
     * that the writer rewrites.
     */
    private static byte[] jpeg() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 0, 7, 'J', 'F', 'I', 'F', 0}, 0, 11);
        out.write(new byte[] {(byte) 0xFF, (byte) 0xDA, 0, 3, 0, 1, (byte) 0xFF, (byte) 0xD9}, 0, 8);
        return out.toByteArray();
    }

    /** The IPTC records of the APP13 segments of the stream. */
    private static List records(byte[] jpeg) throws Exception {
        // keepMatching narrows the parsed segments to the APP13 ones; exactly one is expected, and
        // its data is decoded with an empty map as the second argument.
        EncoderParams params = new EncoderParams();
        List app13 = params.keepMatching(params.parse(new ByteArraySource(jpeg)).segments);
        assertEquals(1, app13.size());
        return new MetadataCodec().decode(((RecordEntry) app13.get(0)).data, new HashMap()).getSegments();
    }

    @Test
    void writesIptcRecordsAndRemovesThemAgain() throws Exception {
        // Dataset 25 with kw is listed before dataset 5 with Title.
        List in = Arrays.asList(new SortKey(TypeLookup.fromId(25), "kw"), new SortKey(TypeLookup.fromId(5), "Title"));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new MetadataWriter2().writeBytesWithOptions(jpeg(), out, new Container2(in, new ArrayList()));

        // The records come out with 5 first, so the order they were passed in is not kept.
        List written = records(out.toByteArray());
        assertEquals(2, written.size());
        assertEquals(5, ((SortKey) written.get(0)).owner.code);
        assertEquals("Title", ((SortKey) written.get(0)).name);
        assertEquals("kw", ((SortKey) written.get(1)).name);

        ByteArrayOutputStream cleared = new ByteArrayOutputStream();
        // writeBytes without a Container2 rewrites the stream with no records; records still finds
        // one APP13 segment, now holding none.
        new MetadataWriter2().writeBytes(out.toByteArray(), cleared);
        assertEquals(0, records(cleared.toByteArray()).size());
    }

    @Test
    void unknownDatasetsGetTheirOwnCode() {
        // Ids 99 and 120 each get an entry whose code equals the id.
        assertEquals(99, TypeLookup.fromId(99).code);
        assertEquals(120, TypeLookup.fromId(120).code);
    }
}
