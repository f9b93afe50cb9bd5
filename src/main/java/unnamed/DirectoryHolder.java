package unnamed;

import java.util.ArrayList;

/**
 * Metadata that is a list of items (directories, fields...).
 */
public interface DirectoryHolder {

    /**
     * A raw list, so callers cast the items themselves.
     */
    public ArrayList getAllItems();
}
