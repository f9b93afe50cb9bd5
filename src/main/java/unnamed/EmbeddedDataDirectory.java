package unnamed;

/**
 * A directory that says where a block of embedded data (a JPEG image) lies:
 * its offset and its length in bytes.
 */
public class EmbeddedDataDirectory extends DefaultSettings {

    private static final long serialVersionUID = 1L;

    /**
     * Tag numbers of the offset and the length of the embedded data.
     */
    public static final int JPEG_INTERCHANGE_FORMAT = 0x0201;
    public static final int JPEG_INTERCHANGE_FORMAT_LENGTH = 0x0202;

    public boolean hasOffset() {
        return containsTag(JPEG_INTERCHANGE_FORMAT);
    }

    public boolean hasLength() {
        return containsTag(JPEG_INTERCHANGE_FORMAT_LENGTH);
    }

    /** Where the data starts, from the directory's base. */
    public int getDataOffset() {
        // Meaningful only when hasOffset() holds, since the tag may be absent.
        return getInt(JPEG_INTERCHANGE_FORMAT);
    }

    public int getLength() {
        // Meaningful only when hasLength() holds, since the tag may be absent.
        return getInt(JPEG_INTERCHANGE_FORMAT_LENGTH);
    }
}
