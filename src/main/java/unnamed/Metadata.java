package unnamed;

import com.adobe.internal.xmp.XMPException;
import com.adobe.internal.xmp.impl.XMPMetaImpl;

/**
 * XMP metadata that also takes the fields of an image file by their tag number.
 */
public class Metadata extends XMPMetaImpl {

    /** Sets the property of the tag, named as the tag is known, to the value. */
    public void add(String namespace, int tag, Object value) throws ErrorCodeException2 {
        try {
            // The property is named after the tag, not by its number.
            setProperty(namespace, EntryKey.forTag(tag).name, value);
        } catch (XMPException e) {
            // Rewrapped with message, error code and cause, so callers catch only
            // ErrorCodeException2.
            throw new ErrorCodeException2(e.getMessage(), e.getErrorCode(), e);
        }
    }
}
