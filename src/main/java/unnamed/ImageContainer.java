package unnamed;

import java.util.ArrayList;

/**
 * The content of an image file: its table of directories and their fields.
 */
public class ImageContainer implements FileContent {

    private final ImageMetadata table;

    public ImageContainer(ImageMetadata table) {
        this.table = table;
    }

    /** The directories of the file. */
    public ImageMetadata getTable() {
        return table;
    }

    /** The fields of all directories. */
    public ArrayList getAllItems() {
        // Asks the table on every call; no copy is made here.
        return table.getAllItems();
    }
}
