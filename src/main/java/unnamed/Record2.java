package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A piece of an encoded file that can write itself out again.
 */
public abstract class Record2 {

    /**
     * Writes the bytes of this piece as they appear in the file.
     */
    public abstract void writeTo(OutputStream out) throws IOException;
}
