package unnamed;

/**
 * Keeps only the first directory of a TIFF file: the reading stops once it is read.
 */
public class FilteredResultHandler extends ImageResultHandler {

    public FilteredResultHandler(boolean skipThumbnail) {
        // The base gets the negation of skipThumbnail.
        super(!skipThumbnail);
    }

    @Override
    public boolean visitDirectory(ImageDirectory directory) {
        super.visitDirectory(directory);
        // False after the first directory ends the reading.
        return false;
    }
}
