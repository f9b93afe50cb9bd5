package unnamed;

/**
 * The JPEG reader whose segment sinks collect and filter the segments of a
 * stream.
 */
public class ImageSource {

    /** The bytes an APP2 segment that holds an ICC profile starts with: the label and a zero byte. */
    public static final byte[] SEGMENT_LABEL = (com.drew.metadata.icc.IccReader.JPEG_SEGMENT_PREAMBLE + '\0')
            .getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);

    /** Whether a segment with the marker is to be kept: all are when no markers are given. */
    public static boolean accepts(final ImageSource source, final int marker, final int[] markers) {
        // A null list means no filter, so every marker is kept; an empty array, by contrast, keeps
        // none.
        if (markers == null) {
            return true;
        }
        // Duplicates in the list do no harm, since the first match returns.
        for (final int m : markers) {
            if (m == marker) {
                return true;
            }
        }
        return false;
    }
}
