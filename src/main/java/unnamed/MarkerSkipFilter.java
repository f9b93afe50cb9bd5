package unnamed;

import java.io.IOException;

/**
 * Stops at marker 65497 and at a recognized segment with marker 65517,
 * raising the shared flag for the latter.
 *
 */
public class MarkerSkipFilter implements EntrySink {
    private final boolean[] skipFlags;
    private final ImageSource reader;
    
    public MarkerSkipFilter(ImageSource reader, boolean[] skipFlags) {
        this.reader = reader;
        // shared with the caller, which reads the flag afterwards
        this.skipFlags = skipFlags;
    }

    @Override
    public boolean acceptMarker(int marker, byte[] byteArray, int length, byte[] nativeArray, byte[] modInput) throws CodecException, IOException {
        if (marker == 65497) {
            return false;
        }
        if (marker == 65517 && new SegmentChecker().isRecognized(modInput)) {
            this.skipFlags[0] = true;
            return false;
        }
        return true;
    }

    @Override
    public void onMarker(int i, byte[] byteArray, byte[] nativeArray) {}

    @Override
    public boolean isFinished() {
        return false;
    }

}
