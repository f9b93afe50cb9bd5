package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

/**
 * Writes an image to a stream in one format.
 */
public interface ImageWriterHook {

    /**
     * Hints come as a raw map; each writer reads the keys it knows.
     */
    void write(BufferedImage image, OutputStream out, Map hints) throws FormatException, IOException;
}
