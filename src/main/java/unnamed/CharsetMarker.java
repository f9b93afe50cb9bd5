package unnamed;

/**
 * The bytes that start a text in a given charset (as the 8-byte code of an
 * EXIF user comment), and that charset's name.
 */
public class CharsetMarker {

    public final byte[] bytes;

    public final String charset;

    public CharsetMarker(byte[] bytes, String charset) {
        // The array is stored as given, not copied.
        this.bytes = bytes;
        this.charset = charset;
    }
}
