/*
 * Accepts only non-null directories whose names don't start with a dot, through one lazily created
 * shared instance.
 */
package solvazo.photo;

import java.io.File;
import java.io.FileFilter;

public class DirectoryFilter implements FileFilter {

    private static DirectoryFilter instance = null;

    public static DirectoryFilter getInstance() {
        if (instance == null)
            instance = new DirectoryFilter();
        return instance;
    }

    public boolean accept(File f) {
        return (f != null && f.isDirectory() && !f.getName().startsWith("."));
    }

}
