package unnamed;

import java.io.File;

import com.adobe.internal.xmp.XMPException;
import com.adobe.internal.xmp.XMPMeta;
import com.adobe.internal.xmp.XMPMetaFactory;
import com.adobe.internal.xmp.options.SerializeOptions;

/**
 * The XMP sidecars of the frames: {@link XmpFiles} under the name the program's model uses, with the
 * namespaces of the develop settings, the layers and the masks, and the check that a sidecar was written.
 */
public class ParamFiles extends XmpFiles {

    public static final String NAMESPACE = keyC;
    public static final String layerNamespace = keyE;
    public static final String maskNamespace = keyF;

    // the settings of a frame: its sidecar, or the XMP inside the image
    public static XMPMeta load(File file) {
        return loadParams(file);
    }

    /**
     * Same as load: both read through loadParams.
     */
    public static XMPMeta readDocument(File file) {
        return loadParams(file);
    }

    // true if the settings read back from the file are the given ones
    public static boolean matches(File file, XMPMeta expected) {
        XMPMeta stored = loadParams(file);
        // With a null on either side, the two match only when both are null.
        if (stored == null || expected == null) {
            return stored == expected;
        }
        try {
            // Both are serialized sorted and without packet wrapper, so property order and wrapper
            // do not make equal settings differ.
            SerializeOptions options = new SerializeOptions().setOmitPacketWrapper(true).setSort(true);
            return XMPMetaFactory.serializeToString(stored, options).equals(XMPMetaFactory.serializeToString(expected, options));
        } catch (XMPException e) {
            // Settings that cannot be serialized count as not matching.
            return false;
        }
    }
}
