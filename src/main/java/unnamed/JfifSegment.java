package unnamed;

import java.io.IOException;

/**
 * The JFIF segment (APP0) of a JPEG stream.
 */
public class JfifSegment extends AppSegment {

    public JfifSegment(int marker, byte[] data) throws CodecException, IOException {
        // All parsing is left to AppSegment; marker and data pass on as given.
        super(marker, data);
    }
}
