package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Parses a stream into segments, filters and extends segment lists, and writes them back out.
 *
 */
public class EncoderParams extends ByteOrderedBase implements Parser{

    //
// Statics
    //
    private static final int BIG_ENDIAN_TAG = 0x4D;

    private static final Readiness EXIF_FILTER = new EmptyChecker();
    private static final Readiness MARKER_FILTER = new ReadinessChecker();
    private static final Readiness DEFAULT_FILTER = new ExifChecker();

    //
// Constructor
    //

    public EncoderParams() {
        setByteOrder(BIG_ENDIAN_TAG);
    }

    //
// main Processing Method
    //

    /**
     * Parses the given source into a list of segments and a list of elements.
     *
     * @param reader the source to parse
     * @return A {@link ParseResult} object that holds both lists.
     * @throws CodecException If anything goes wrong.
     * @throws IOException If anything goes wrong.
     */
    public ParseResult parse(final ResourceEntry reader) throws CodecException, IOException {
        final List segments = new ArrayList();
        final List elements = new ArrayList();
        final EntrySink handler = new RecordCollector(this, segments, elements);
        new EntryScanner().scan(reader, handler);
        return new ParseResult(segments, elements);
    }

    /**
     * Returns the entries that the filter does not match, together with all other segments.
     *
     * @param segments The list of segments to filter
     * @param condition A filter to select entries
     * @return The filtered list
     */
    public List filterByPredicate(final List segments,
                                  final Readiness condition) {
        return filterByPredicateKeep(segments, condition, false);
    }

    /**
     * Constructs the bytes for a marker for this tag and length.
     */
    public static byte[] buildMarker(final int code, final int length) {
        return markerBytes(code, length);
    }

    /**
     * Inserts the given segments after the last registered entry, or after the
     * first segment if there is none.
     *
     * @param segments The list of segments
     * @param input The segments to insert into <code>segments</code>.
     * @return A list that contains the original segments and the new ones
     * @throws FormatException If the list is empty and holds no registered entry
     */
    public List insertAfterLastMarker(final List segments, final List input)
            throws FormatException {
      int lastRegisteredOffset = -1;
        for (int i = 0; i < segments.size(); i++) {
            final Record2 chunk = (Record2) segments.get(i);
            if ((chunk instanceof RecordEntry) && ((RecordEntry) chunk).isRegistered()) {
                lastRegisteredOffset = i;
            }
        }
        final List output = new ArrayList(segments);
        if (lastRegisteredOffset == -1) {
            if (segments.size() < 1) {
                throw new FormatException(SampledCurve.decryptString(""));
            }
            //Add the input after the first segment of the output
            output.addAll(1, input);
        }
        else {
            //Add the input after the last registered entry in the output
            output.addAll(lastRegisteredOffset + 1, input);
        }
        return output;
    }

    public List removeOthers(final List extractedData)
    {
        return filterByPredicate(extractedData, MARKER_FILTER);
    }

    /**
     * Inserts the given segments before the first registered entry.
     *
     * @param segments The list of segments
     * @param dataChunks The segments to insert into <code>segments</code>.
     * @return A list that contains the original segments and the new ones
     * @throws FormatException if there is no registered entry
     */
    public List insertBeforeFirstMarker(final List segments, final List dataChunks)
            throws FormatException {
        int lastRegisteredOffset = -1;
        for (int i = 0; i < segments.size(); i++) {
            final Record2 chunk = (Record2) segments.get(i);
            if ((chunk instanceof RecordEntry) && ((RecordEntry) chunk).isRegistered()) {
                if (lastRegisteredOffset == -1) {
                    lastRegisteredOffset = i;
                }
            }
        }
        final List output = new ArrayList(segments);
        if (lastRegisteredOffset == -1) {
            throw new FormatException(Offspring.decode(""));
        }
        output.addAll(lastRegisteredOffset, dataChunks);
        return output;
    }

    /**
     * Helper for filter methods.
     * @param extractedData the segments to filter
     * @param condition the filter
     * @param invert  If false, keeps entries the filter does not match and all other segments;
     *                if true, keeps only entries the filter matches
     * @return the filtered data
     */
    public List filterByPredicateKeep(final List extractedData, final Readiness condition, final boolean invert) {
        final List filtered = new ArrayList();
        for (int i = 0; i < extractedData.size(); i++) {
            final Record2 segment = (Record2) extractedData.get(i);
            if (segment instanceof RecordEntry) {
                if (condition.isReady((RecordEntry) segment) ^ !invert) {
                    filtered.add(segment);
                }
            } else if (!invert) {
                filtered.add(segment);
            }
        }
        return filtered;
    }

    public List removeMatching(final List segments) {
        return filterByPredicate(segments, DEFAULT_FILTER);
    }

    public void writeSegments(final OutputStream outputStream, final List segments)
            throws FormatException, IOException {
        OutputStream os = null;

        try {
            os = outputStream;
            os.write(header);
            for (int i = 0; i < segments.size(); i++) {
                final Record2 segment = (Record2) segments.get(i);
                segment.writeTo(os);
            }

            os.close();
            os = null;
        } finally {
            try {
                if (os != null) {
                    os.close();
                }
            } catch (final Exception e) {
            }
        }
    }

    /** The marker's two bytes followed by the two bytes of the length, high byte first. */
    public static byte[] markerBytes(final int code, final int length) {
        return new byte[] {(byte) (code >> 8), (byte) code, (byte) (length >> 8), (byte) length};
    }

    public List keepMatching(final List extractedData) {
        return filterByPredicateKeep(extractedData, DEFAULT_FILTER, true);
    }

    public List removeMarkers(final List segments)
    {
        return filterByPredicate(segments, EXIF_FILTER);
    }

    /**
     * Constructs the bytes for a marker for this tag and length.
     */
    public static byte[] buildMarkerCopy(final int dataEntries, final int length)
    {
        return markerBytes(dataEntries, length);
    }

}
