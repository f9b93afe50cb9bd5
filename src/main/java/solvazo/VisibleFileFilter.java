/*
 * Rejects any path whose name begins with a dot, the Unix hidden-file convention, and accepts all
 * others, including directories; the window field is unused.
 */
package solvazo;

import java.io.File;
import java.io.FileFilter;

class VisibleFileFilter implements FileFilter {
    public boolean accept(File walkTimePathName) {
        return !walkTimePathName.getName().startsWith(".");
    }

    VisibleFileFilter(MainWindow window) {
        this.window = window;
    }

    final MainWindow window;
}
