package unnamed;

/**
 * What gives the bytes of a drawing segment: one or more records of drawing data.
 */
public interface SegmentSource {

    /**
     * The whole segment as one array, with all its records included.
     */
    byte[] getBytes();
}
