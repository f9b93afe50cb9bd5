package solvazo.photo;

import java.io.File;
import java.io.FileFilter;

import unnamed.FileUtils;

/**

This class filters file by specific prefix. Used when we need to include/exclude
files with specific prefix from processing or listing.
 */
public class PrefixFileFilter extends MyImageFileFilter implements FileFilter {

    private String prefix = null;
    private static PrefixFileFilter instance = null;

    /**

    Creates a new instance of filtering object, set with the proper prefix.
    @param pfx The prefix to set for filtering files.
     */
    public PrefixFileFilter(String pfx) {
        prefix = pfx;
    }

    /**

    Tests if the specified file should be listed.
    @param file The file to test.
    @return "true" if tested file should be accepted, "false" otherwise.
     */
    @Override
    public boolean accept(final File file) {
        final String extension;

        if (file.getName().startsWith(".")) {
            return false;
        }
        if ((prefix != null) && (!file.getName().startsWith(prefix))) {
            return false;
        }

        extension = FileUtils.getExtension(file);

        return extensions.contains(extension);
    }

    /**

    Returns the instance of the PrefixFileFilter class that is created without prefix.
    @return Pointer to the object instance
     */
    public static PrefixFileFilter getInstance() {
        if (instance == null) {
            instance = new PrefixFileFilter(null);
        }

        return instance;
    }
}
