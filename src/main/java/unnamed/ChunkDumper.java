/*
 * Prints a chunk's text payload to standard output behind its label, after reading two fields
 * through a FieldReader over the same bytes.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * Prints the text payload of a chunk.
 */
public final class ChunkDumper extends ChunkReader {
    public ChunkDumper(String label, int revision) {
        super(label, revision);
    }

    public void readPayload(String label, byte[] data)
            throws CodecException, IOException {
        FieldReader istream = new FieldReader(new ByteArrayInputStream(data), 77);
        istream.readField(ShortFlagsAccessor.decodeString(""), CurveBuilder.xorChars(""));
        istream.readField(ShortFlagsAccessor.decodeString(""), CurveBuilder.xorChars(""));
        // The text runs from byte 8 to the end and is decoded with the platform default charset.
        // The FieldReader reads its own stream, so it doesn't move this offset. Fewer than 8 bytes
        // make the String constructor throw.
        String dumpData = new String(data, 8, data.length - 8);
        System.out.println(new StringBuffer().append(label).append(ShortFlagsAccessor.decodeString("")).append(dumpData).append("").toString());
    }
}
