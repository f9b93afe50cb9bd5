/*
 * Accepts non-hidden files whose lowercased name ends in ".jpg" or in a second, decoded extension,
 * through one lazily created shared instance.
 */
package solvazo.photo;

import java.io.File;
import java.io.FileFilter;

import unnamed.ExtensionDecoder;

public class ImageFileFilter implements FileFilter {

    private static ImageFileFilter instance = null;

    public static ImageFileFilter getInstance() {
        if (instance == null)
            instance = new ImageFileFilter();
        return instance;
    }

    /**
     * Unlike DirectoryFilter there is no null check, so a null file throws NullPointerException.
     */
    public boolean accept(File f) {
        if (f.getName().startsWith("."))  // skip hidden files
            return false;
        // Lowercasing makes the test case-insensitive, so "IMG.JPG" passes.
        if (!f.getName().toLowerCase().endsWith(".jpg") &&
                !f.getName().toLowerCase().endsWith(ExtensionDecoder.decode(""))) {
            return false;
        } else {
            return true;
        }
    }

}
