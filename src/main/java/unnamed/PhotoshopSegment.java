package unnamed;

import java.io.IOException;

/**
 * The Photoshop segment (APP13) of a JPEG stream, with the reader it came from.
 */
public class PhotoshopSegment extends AppSegment {

    public final ImageSource source;

    public PhotoshopSegment(ImageSource source, int marker, byte[] data) throws CodecException, IOException {
        // The marker and data are handled by the AppSegment constructor; if it throws, no segment
        // is made.
        super(marker, data);
        this.source = source;
    }
}
