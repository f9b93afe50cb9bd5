/*
 * Walks JPEG segments and halts at the first APP1 segment that holds Exif, reporting the find
 * through element 0 of a boolean array supplied by the caller. Returning false from processSegment
 * stops the walk and true continues it.
 */
package unnamed;

import java.io.IOException;

public class JpegExifFilter implements EntrySink {
    private final ImageSource reader;
    /**
     * Acts as an out-parameter that is only ever set to true, so the caller must start it at
     * false.
     */
    private final boolean[] exifFound;

    public JpegExifFilter(ImageSource r, boolean[] flag) {
        this.reader = r;
        this.exifFound = flag;
    }

    @Override
    public boolean processSegment(int marker, byte[] sep, int flags, byte[] attrs, byte[] data) throws CodecException, IOException {
        // end of image
        if (marker == 0xFFD9) {
            return false;
        }
        // only APP1 segments are inspected
        if (marker != 0xFFE1) {
            return true;
        }
        ExifReader exifReader = new ExifReader();
        if (exifReader.isExifSegment(data)) {
            exifFound[0] = true;
            return false;
        }
        return true;
    }

    @Override
    public void onSegmentEnd(int marker, byte[] sep, byte[] attrs) {
    }

    @Override
    public boolean hasPendingOutput() {
        return false;
    }
}
