/*
 * Reads an application segment that may start with a known label; if so it parses two counters and
 * the remaining bytes as payload, otherwise order and offset are -1 and payload is null. Instances
 * sort by order.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public class VersionedHeader extends AppSegment implements Comparable {
    public final byte[] payload;
    public final int order;
    public final int offset;

    public VersionedHeader(int offset, byte[] tag) throws CodecException, IOException {
        this(offset, tag.length, new ByteArrayInputStream(tag));
    }

    public int compareTo(final Object o) {
        VersionedHeader tag = (VersionedHeader) o;
        // Plain subtraction of order values, so unlabeled headers with -1 sort first; an argument
        // of another type throws ClassCastException.
        return this.order - tag.order;
    }

    public VersionedHeader(int offset, int length, final InputStream inputStream) throws CodecException, IOException {
        super(offset, length, inputStream);
        // Only segments starting with the label carry the two counters and the payload.
        if (startsWith(this.segmentData, ImageSource.SEGMENT_LABEL)) {
            InputStream byteArrayInputStream = new ByteArrayInputStream(this.segmentData);
            readAndVerifyBytes(byteArrayInputStream, ImageSource.SEGMENT_LABEL, SegmentStrings.decode(""));
            this.order = readValue(CountingOutputStream.unscramble(""), byteArrayInputStream, SegmentStrings.decode(""));
            // This field holds the counter read from the data, not the offset argument passed to
            // the superclass.
            this.offset = readValue(CountingOutputStream.unscramble(""), byteArrayInputStream, SegmentStrings.decode(""));
            length -= ImageSource.SEGMENT_LABEL.length;
            // Payload length is the segment length minus the label and two more bytes; with length
            // 20 and a 5-byte label the payload is 13 bytes.
            length -= 2;
            this.payload = readBytes(CountingOutputStream.unscramble(""), length, byteArrayInputStream, SegmentStrings.decode(""));
        }
        else {
            this.order = -1;
            this.offset = -1;
            this.payload = null;
        }
    }
}
