package unnamed;

/**
 * One strip or tile of TIFF image data: where it lies in the file, its length and its bytes.
 */
public class ByteSegment extends ByteBackedSegment {

    public ByteSegment(int offset, int length, byte[] data) {
        // Offset, length and bytes go on unchanged; all behaviour comes from ByteBackedSegment.
        super(offset, length, data);
    }
}
