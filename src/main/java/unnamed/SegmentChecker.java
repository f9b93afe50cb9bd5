package unnamed;

/**
 * Recognizes the APP13 segments that hold Photoshop data: those whose bytes
 * start with the Photoshop identification, a zero-terminated "Photoshop 3.0".
 */
public class SegmentChecker {

    static final byte[] PHOTOSHOP_IDENTIFICATION = {
        'P', 'h', 'o', 't', 'o', 's', 'h', 'o', 'p', ' ', '3', '.', '0', 0
    };

    public boolean isRecognized(byte[] segmentData) {
        // The trailing zero byte must match too, so a longer name that merely shares the prefix is
        // not recognized.
        return ByteOrderedBase.startsWith(segmentData, PHOTOSHOP_IDENTIFICATION);
    }
}
