package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes the bytes of a stream entry when the file is written.
 */
public interface EntryWriter {

    /**
     * Writes the entry's bytes to out, using the name and size given by the caller.
     */
    void writeEntry(OutputStream out, String name, int size) throws IOException;
}
