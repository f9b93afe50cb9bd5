package unnamed;

/**
 * Is shown the parts of a TIFF file as they are read: the header, each field and each
 * directory. A visit that returns false stops the reading there.
 */
public interface DirectoryHandler {

    /**
     * The header is shown first; false here ends the reading before any field.
     */
    boolean visitHeader(RangeValue header);

    boolean visitField(FieldValue field);

    boolean visitDirectory(ImageDirectory directory);

    /** Whether the image data of each directory is read with it. */
    boolean wantsImageData();

    /** Whether the sub-directories (EXIF, GPS, SubIFDs) are followed. */
    boolean wantsSubDirectories();
}
