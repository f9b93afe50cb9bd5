package unnamed;

/**
 * Tells the APP1 segments that hold EXIF data, and takes that data out.
 */
public class ExifReader {

    /** Whether the segment data start with the EXIF identifier. */
    public boolean isExif(final byte[] segmentData) {
        return ByteOrderedBase.startsWith(segmentData, JpegConstants.EXIF_IDENTIFIER);
    }

    public boolean isExifSegment(final byte[] segmentData) {
        return isExif(segmentData);
    }

    /** Returns the TIFF structure of the segment: its data after the identifier. */
    public byte[] read(final byte[] segmentData) {
        final int start = JpegConstants.EXIF_IDENTIFIER.length;
        // Data shorter than the identifier give a negative size and throw, so call this only after
        // isExif has confirmed the prefix.
        final byte[] tiff = new byte[segmentData.length - start];
        System.arraycopy(segmentData, start, tiff, 0, tiff.length);
        return tiff;
    }
}
