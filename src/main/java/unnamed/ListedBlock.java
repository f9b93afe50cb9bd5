package unnamed;

import java.io.IOException;

/**
 * A block held in a block list: its raw bytes.
 */
public interface ListedBlock {

    /**
     * Declared to throw IOException, so getting the bytes may fail.
     */
    byte[] getData() throws IOException;
}
