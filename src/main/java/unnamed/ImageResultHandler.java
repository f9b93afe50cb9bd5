package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Keeps the header and the directories of a TIFF file as they are read, and gives them as one
 * {@link ImageResult}.
 */
public class ImageResultHandler implements DirectoryHandler {

    private RangeValue header;
    private final List directories = new ArrayList();
    private final boolean readImageData;

    /** Reads the image data with the directories; the hints choose nothing more here. */
    public ImageResultHandler(Map hints) {
        // The hints are ignored.
        this(true);
    }

    protected ImageResultHandler(boolean readImageData) {
        this.readImageData = readImageData;
    }

    public boolean visitHeader(RangeValue header) {
        // A later header replaces an earlier one.
        this.header = header;
        return true;
    }

    public boolean visitField(FieldValue field) {
        // Fields are not kept.
        return true;
    }

    public boolean visitDirectory(ImageDirectory directory) {
        directories.add(directory);
        return true;
    }

    public boolean wantsImageData() {
        return readImageData;
    }

    public boolean wantsSubDirectories() {
        return true;
    }

    public ImageResult getResult() {
        // The result shares the list, so directories visited later show in it too.
        return new ImageResult(header, directories);
    }
}
