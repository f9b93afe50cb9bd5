package unnamed;

/**
 * Picks segments of a JPEG stream by their kind.
 */
public interface Readiness {

    /**
     * True if the segment is of the kind the caller is looking for.
     */
    boolean isReady(RecordEntry segment);
}
