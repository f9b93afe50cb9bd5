/*
 * Accepts every path that is not a directory, so paths that do not exist also pass; accept does
 * not use main.
 */
package solvazo;

import java.io.File;
import java.io.FileFilter;

class FilesOnlyFilter implements FileFilter {
    public boolean accept(File walkTimePathName) {
        return !walkTimePathName.isDirectory();
    }

    FilesOnlyFilter(SolvaZoMain main) {
        this.main = main;
    }

    final SolvaZoMain main;
}
