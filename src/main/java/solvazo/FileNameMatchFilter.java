/*
 * Accepts only files whose extension, as returned by FileUtils.getExtension, equals a fixed
 * decoded string, ignoring case; accept never uses the stored main reference.
 */
package solvazo;

import java.io.File;
import java.io.FileFilter;

import unnamed.FileUtils;
import unnamed.FilterText;

class FileNameMatchFilter implements FileFilter {
    public boolean accept(File walkTimeFile) {
        return FileUtils.getExtension(walkTimeFile).equalsIgnoreCase(FilterText.decodeString(""));
    }

    FileNameMatchFilter(SolvaZoMain main) {
        this.main = main;
    }

    final SolvaZoMain main;
}
