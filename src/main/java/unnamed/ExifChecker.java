package unnamed;

/**
 * Picks the APP13 segments that hold Photoshop data.
 */
public final class ExifChecker implements Readiness {

    public boolean isReady(RecordEntry segment) {
        // The segment itself decides; no bytes are checked here.
        return segment.isPhotoshop();
    }
}
