/*
 * Rewrites a segmented file by parsing a source into records, pulling out the record keepMatching
 * selects and writing the rest back with a replacement. The file, byte-array and stream overloads
 * only wrap their input in a source and call writeSource or writeSourceWithOptions. writeSource
 * keeps the old record's regular segments but empties its other list, while writeSourceWithOptions
 * discards the old record and builds a new one from the given options.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MetadataWriter2 extends EncoderParams implements Task {

    public void writeFileWithOptions(File file, OutputStream output, Container2 options) throws CodecException, IOException, FormatException {
        FileByteSource source = new FileByteSource(file);
        writeSourceWithOptions(source, output, options);
    }

    public void writeBytes(byte[] data, OutputStream output) throws CodecException, IOException, FormatException {
        ByteArraySource source = new ByteArraySource(data);
        writeSource(source, output);
    }

    public void writeStreamWithOptions(InputStream input, OutputStream output, Container2 options) throws CodecException, IOException, FormatException {
        StreamSource source = new StreamSource(input, null);
        writeSourceWithOptions(source, output, options);
    }

    public void writeBytesWithOptions(byte[] data, OutputStream output, Container2 options) throws CodecException, IOException, FormatException {
        ByteArraySource source = new ByteArraySource(data);
        writeSourceWithOptions(source, output, options);
    }

    public void writeStream(InputStream input, OutputStream output) throws CodecException, IOException, FormatException {
        StreamSource source = new StreamSource(input, null);
        writeSource(source, output);
    }

    public void writeSource(ResourceEntry source, OutputStream output) throws CodecException, IOException, FormatException {
        ParseResult parsed = parse(source);
        List<RecordEntry> segments = parsed.segments;
        List<RecordEntry> targeted = keepMatching(segments);
        // More than one matching record is rejected with CodecException before anything is
        // written.
        if (targeted.size() > 1) {
            throw new CodecException(Report.decodeString((Object) ""));
        }
        List<RecordEntry> remaining = removeMatching(segments);
        // With no matching record nothing is rebuilt and the remaining records are written as they
        // are.
        if (targeted.size() == 1) {
            RecordEntry targetEntry = targeted.get(0);
            Map errors = new HashMap<>();
            Container2 Acontainer = new MetadataCodec().decode(targetEntry.data, errors);
            List<Segment2> list = Acontainer.getRegularSegments();
            List<Segment2> list2 = new ArrayList<>();
            Container2 container = new Container2(list2, list);
            byte[] bytes = new MetadataCodec().encode(container);
            RecordEntry entry = new RecordEntry(targetEntry.marker, bytes);
            // Only the target was removed, so its index in the original list is the slot it left
            // in remaining, and the rebuilt record goes back in the same place.
            remaining.add(segments.indexOf(targetEntry), entry);
        }
        writeSegments(output, remaining);
    }

    public void writeFile(File file, OutputStream output) throws CodecException, IOException, FormatException {
        FileByteSource source = new FileByteSource(file);
        writeSource(source, output);
    }

    public void writeSourceWithOptions(ResourceEntry source, OutputStream output, Container2 options) throws CodecException, IOException, FormatException {
        ParseResult parsed = parse(source);
        List<RecordEntry> segments = parsed.segments;
        List<RecordEntry> targeted = keepMatching(segments);
        if (targeted.size() > 1) {
            throw new CodecException(StringDecoderC.decode(""));
        }
        List<RecordEntry> remaining = removeMatching(segments);
        List<Segment2> segments2 = options.getRegularSegments();

        // The options' other segments are encoded into one extra regular segment with id 1028,
        // appended to the list from getRegularSegments, and the whole container is then encoded
        // into a record with marker 65517.
        byte[] b = new MetadataCodec().encodeRecords(options.getSegments());
        Segment2 segment = new Segment2(1028, new byte[0], b);
        segments2.add(segment);
        options = new Container2(options.getSegments(), segments2);
        byte[] bytes = new MetadataCodec().encode(options);
        RecordEntry xmpEntry = new RecordEntry(65517, bytes);
        List<RecordEntry> entries = Arrays.asList(new RecordEntry[]{xmpEntry});
        // The new record is placed by insertAfterLastMarker rather than at the old record's
        // position; a null options argument fails with NullPointerException at getRegularSegments.
        remaining = insertAfterLastMarker(remaining, entries);
        writeSegments(output, remaining);
    }
}
