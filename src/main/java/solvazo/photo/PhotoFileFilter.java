/*
 * Decides acceptance from a name prefix and several lowercased suffixes, some produced by decoder
 * calls, through one lazily created shared instance.
 */
package solvazo.photo;

import java.io.File;
import java.io.FileFilter;

import unnamed.SuffixDecoder;
import unnamed.ValueBeanInfo;

public class PhotoFileFilter implements FileFilter {

    private static PhotoFileFilter instance = null;

    public static PhotoFileFilter getInstance() {
        if (instance == null)
            instance = new PhotoFileFilter();
        return instance;
    }

    /**
     * The decoders run again on every call rather than once.
     */
    public boolean accept(File f) {
        if (f.getName().startsWith(""))
            return false;
        // A file passes when any single suffix matches or its unlowered name begins with the
        // decoded prefix. It is rejected only when every test fails.
        if (!f.getName().toLowerCase().endsWith("") &&
                !f.getName().toLowerCase().endsWith(SuffixDecoder.decode("")) &&
                !f.getName().toLowerCase().endsWith("") &&
                !f.getName().toLowerCase().endsWith(ValueBeanInfo.decodeString("")) &&
                !f.getName().toLowerCase().endsWith(SuffixDecoder.decode("")) &&
                !f.getName().startsWith(ValueBeanInfo.decodeString(""))) {
            return false;
        } else {
            return true;
        }
    }

}
