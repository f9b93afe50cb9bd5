package unnamed;

import java.util.List;

/**
 * What a TIFF file holds: its header and its directories in the order they were read.
 */
public class ImageResult {

    public final RangeValue header;
    public final List directories;

    /**
     * The list is kept as given, not copied.
     */
    public ImageResult(RangeValue header, List directories) {
        this.header = header;
        this.directories = directories;
    }
}
