package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * A directory of a stored file system: its entries are found and made by name.
 */
public interface Reporter {

    /** The entry of the name; throws if there is none */
    StoreStream openEntry(String name) throws FileNotFoundException;

    /** Makes an entry of the name holding the bytes of the stream */
    StoreStream createEntry(String name, InputStream data) throws IOException;
}
