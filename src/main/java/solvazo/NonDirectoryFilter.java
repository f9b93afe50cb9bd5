/*
 * Accepts any path for which isDirectory is false, including paths that do not exist; accept does
 * not read the main field.
 */
package solvazo;

import java.io.File;
import java.io.FileFilter;

class NonDirectoryFilter implements FileFilter {
    public boolean accept(File walkTimePathName) {
        return !walkTimePathName.isDirectory();
    }

    NonDirectoryFilter(SolvaZoMain main) {
        this.main = main;
    }

    final SolvaZoMain main;
}
