package unnamed;

import com.adobe.internal.xmp.XMPConst;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Rewrites a JPEG file with new XMP: the XMP segments of the source are
 * dropped and the given XMP text is written in APP1 segments after the last
 * application segment; all other segments are copied as they are.
 */
public class JpegXmpWriter extends EncoderParams {

    /** The APP1 marker. */
    private static final int APP1_MARKER = 0xFFE1;

    /** The most XMP bytes one segment takes: a segment holds at most 0xFFFF bytes, with its length and identifier. */
    private static final int MAX_SEGMENT_SIZE = 0xFFFF - 2 - (XMPConst.NS_XMP.length() + 1);

    public void updateXmp(ResourceEntry source, OutputStream output, String xmpXml)
            throws CodecException, IOException, FormatException {
        ParseResult parsed = parse(source);
        List segments = removeOthers(parsed.segments);

        List newSegments = new ArrayList();
        byte[] xmpBytes = xmpXml.getBytes(StandardCharsets.UTF_8);
        int index = 0;
        // An empty xmpXml adds no XMP segment at all.
        while (index < xmpBytes.length) {
            // Long XMP is split into chunks of MAX_SEGMENT_SIZE bytes, so 2 × MAX_SEGMENT_SIZE + 1
            // bytes give three segments, the last holding one byte. A split can fall inside a
            // multi-byte UTF-8 character.
            int segmentSize = Math.min(xmpBytes.length - index, MAX_SEGMENT_SIZE);
            // The marker is the full two-byte value 0xFFE1.
            newSegments.add(new RecordEntry(APP1_MARKER, xmpSegment(xmpBytes, index, segmentSize)));
            index += segmentSize;
        }
        segments = insertAfterLastMarker(segments, newSegments);
        writeSegments(output, segments);
    }

    /** The XMP identifier, a zero byte, then the given part of the XMP text. */
    private static byte[] xmpSegment(byte[] xmpBytes, int start, int length) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Each segment starts with the ASCII identifier and its 0 terminator, which
        // MAX_SEGMENT_SIZE allows for.
        byte[] identifier = XMPConst.NS_XMP.getBytes(StandardCharsets.US_ASCII);
        out.write(identifier, 0, identifier.length);
        out.write(0);
        out.write(xmpBytes, start, length);
        return out.toByteArray();
    }
}
