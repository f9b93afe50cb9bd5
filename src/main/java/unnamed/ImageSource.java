package unnamed;

/**
 * The JPEG reader whose segment sinks collect and filter the segments of a
 * stream.
 */
public class ImageSource {

    /** Whether a segment with the marker is to be kept: all are when no markers are given. */
    public static boolean accepts(final ImageSource source, final int marker, final int[] markers) {
        if (markers == null) {
            return true;
        }
        for (final int m : markers) {
            if (m == marker) {
                return true;
            }
        }
        return false;
    }
}
