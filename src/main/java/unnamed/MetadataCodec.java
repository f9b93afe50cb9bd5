/*
 * Parses and builds the Photoshop resource data of an APP13 segment. decode walks the segment one
 * block at a time into Segment2 objects. It then runs readRecords over the payload of each block
 * whose isSpecialCode holds, and returns both lists in a Container2. encode writes the blocks back
 * after the identification bytes, and encodeRecords builds an IPTC payload from records. All
 * numbers are big-endian, read by readNumber and written by writeNumber, and any read past the end
 * throws CodecException.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Reads and writes the Photoshop data of a JPEG APP13 segment: its resource
 * blocks ("8BIM", id, name, data) and the IPTC records (dataset and text) of
 * the application record in the IPTC block.
 */
public class MetadataCodec {

    private static final byte[] BLOCK_SIGNATURE = {'8', 'B', 'I', 'M'};
    private static final int IPTC_BLOCK = 1028;
    private static final int RECORD_MARKER = 0x1C;
    private static final int APPLICATION_RECORD = 2;
    private static final int RECORD_VERSION = 0;

    /** The blocks and the IPTC records of the segment data; the map is not used. */
    public Container2 decode(byte[] segmentData, Map params) throws CodecException {
        // An unrecognized segment is refused before any parsing, so the loop below skips the
        // identification bytes by their length alone.
        if (!new SegmentChecker().isRecognized(segmentData)) {
            throw new CodecException("");
        }
        List blocks = new ArrayList();
        int pos = SegmentChecker.PHOTOSHOP_IDENTIFICATION.length;
        // The loop runs while four signature bytes still fit; fewer trailing bytes end it quietly,
        // but a block not opening with 8BIM throws.
        while (pos + BLOCK_SIGNATURE.length <= segmentData.length) {
            if (!BaseReader.regionMatches(segmentData, pos, BLOCK_SIGNATURE, 0, BLOCK_SIGNATURE.length)) {
                throw new CodecException("");
            }
            pos += BLOCK_SIGNATURE.length;
            int code = readNumber(segmentData, pos, 2);
            pos += 2;
            int nameLength = readNumber(segmentData, pos, 1);
            byte[] name = slice(segmentData, pos + 1, nameLength);
            // The name field is the length byte plus the name, padded to an even count: a length
            // of 0 takes 2 bytes, a length of 3 takes 4.
            pos += 1 + nameLength + ((nameLength + 1) % 2);
            // A 4-byte size with its top bit set reads as a negative int, which slice rejects.
            int size = readNumber(segmentData, pos, 4);
            byte[] data = slice(segmentData, pos + 4, size);
            // The payload is padded to an even size too, so a 5-byte payload moves pos by 4 + 5 +
            // 1 = 10.
            pos += 4 + size + (size % 2);
            blocks.add(new Segment2(code, name, data));
        }
        List records = new ArrayList();
        for (int i = 0; i < blocks.size(); i++) {
            Segment2 block = (Segment2) blocks.get(i);
            if (block.isSpecialCode()) {
                records.addAll(readRecords(block.extra));
            }
        }
        return new Container2(records, blocks);
    }

    /** The records of the application record in an IPTC block, the record version left out. */
    private List readRecords(byte[] data) throws CodecException {
        List records = new ArrayList();
        int pos = 0;
        // Each record has a 5-byte header: marker, record number, dataset and a 2-byte size. The
        // scan ends at the first byte that is not the marker, or when fewer than 5 bytes remain.
        while (pos + 5 <= data.length && (data[pos] & 0xFF) == RECORD_MARKER) {
            int record = data[pos + 1] & 0xFF;
            int dataset = data[pos + 2] & 0xFF;
            int size = readNumber(data, pos + 3, 2);
            byte[] value = slice(data, pos + 5, size);
            pos += 5 + size;
            // Records of other record numbers are still stepped over, so the scan stays aligned;
            // text is read as ISO-8859-1, one char per byte.
            if (record == APPLICATION_RECORD && dataset != RECORD_VERSION) {
                records.add(new SortKey(TypeLookup.fromId(dataset), new String(value, StandardCharsets.ISO_8859_1)));
            }
        }
        return records;
    }

    /** The APP13 segment data for the blocks of the container. */
    public byte[] encode(Container2 container) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(SegmentChecker.PHOTOSHOP_IDENTIFICATION, 0, SegmentChecker.PHOTOSHOP_IDENTIFICATION.length);
        List blocks = container.getItems();
        for (int i = 0; i < blocks.size(); i++) {
            Segment2 block = (Segment2) blocks.get(i);
            out.write(BLOCK_SIGNATURE, 0, BLOCK_SIGNATURE.length);
            writeNumber(out, block.code, 2);
            // block.data goes in the name slot and block.extra in the payload slot; write(int)
            // keeps only the low 8 bits of the length.
            out.write(block.data.length);
            out.write(block.data, 0, block.data.length);
            // Pads when the name length is even, so length byte plus name is even, matching the
            // step decode takes.
            if ((block.data.length + 1) % 2 != 0) {
                out.write(0);
            }
            writeNumber(out, block.extra.length, 4);
            out.write(block.extra, 0, block.extra.length);
            if (block.extra.length % 2 != 0) {
                out.write(0);
            }
        }
        return out.toByteArray();
    }

    /** The IPTC block for the records: the record version, then the records by dataset number. */
    public byte[] encodeRecords(List records) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(RECORD_MARKER);
        out.write(APPLICATION_RECORD);
        out.write(RECORD_VERSION);
        // The version record carries a 2-byte value, here 2, so the output starts 1C 02 00 00 02
        // 00 02.
        writeNumber(out, 2, 2);
        writeNumber(out, 2, 2);
        List sorted = new ArrayList(records);
        Collections.sort(sorted, SortKey.NAME_ORDER);
        for (int i = 0; i < sorted.size(); i++) {
            SortKey record = (SortKey) sorted.get(i);
            // Version records in the input are dropped, since one has already been written above.
            if (record.owner.code == RECORD_VERSION) {
                continue;
            }
            byte[] value = record.name.getBytes(StandardCharsets.ISO_8859_1);
            out.write(RECORD_MARKER);
            out.write(APPLICATION_RECORD);
            out.write(record.owner.code);
            writeNumber(out, value.length, 2);
            out.write(value, 0, value.length);
        }
        return out.toByteArray();
    }

    private static int readNumber(byte[] data, int pos, int bytes) throws CodecException {
        if (pos + bytes > data.length) {
            throw new CodecException("");
        }
        int value = 0;
        for (int i = 0; i < bytes; i++) {
            // Bytes 04 04 give (4 << 8) | 4 = 1028; the mask keeps a negative byte from spreading
            // sign bits into the value.
            value = (value << 8) | (data[pos + i] & 0xFF);
        }
        return value;
    }

    private static byte[] slice(byte[] data, int pos, int length) throws CodecException {
        if (length < 0 || pos + length > data.length) {
            throw new CodecException("");
        }
        byte[] result = new byte[length];
        System.arraycopy(data, pos, result, 0, length);
        return result;
    }

    private static void writeNumber(ByteArrayOutputStream out, int value, int bytes) {
        for (int i = bytes - 1; i >= 0; i--) {
            // Highest byte first; the stream keeps only the low 8 bits of each shift, so 1028 over
            // 2 bytes writes 04 then 04.
            out.write(value >> (8 * i));
        }
    }
}
