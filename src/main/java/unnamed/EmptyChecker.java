package unnamed;

/**
 * Picks the segments that hold EXIF data.
 */
public final class EmptyChecker implements Readiness {

    /**
     * A segment is judged by its isExif() answer alone.
     */
    public boolean isReady(RecordEntry segment) {
        return segment.isExif();
    }
}
