/*
 * Argument checks that throw ErrorCodeException2 with code 4 when a required value is missing. The
 * string checks each reject both null and the empty string, differing only in the message they
 * carry. requireAcceptedType also insists on the XMPMetaImpl implementation, and
 * requireNonNullOrEmpty applies the emptiness test only when the object is a String.
 */
package unnamed;

import com.adobe.internal.xmp.XMPConst;
import com.adobe.internal.xmp.XMPMeta;
import com.adobe.internal.xmp.impl.XMPMetaImpl;

public class Preconditions implements XMPConst {
    private Preconditions() {
    }

    public static void requireNonEmptyValue(String value) throws ErrorCodeException2 {
        // Null is tested first, so length() is never called on a null reference.
        if (value == null || value.length() == 0) {
            throw new ErrorCodeException2(EncodedStrings.decode(""), 4);
        }
    }

    public static void requireNonEmptyString(String value) throws ErrorCodeException2 {
        if (value == null || value.length() == 0) {
            throw new ErrorCodeException2(EncodedStrings.decode(""), 4);
        }
    }

    public static void requireNonEmptyText(String value) throws ErrorCodeException2 {
        if (value == null || value.length() == 0) {
            throw new ErrorCodeException2(ErrorMessages.decode(""), 4);
        }
    }

    public static void requireNonEmptyKey(String value) throws ErrorCodeException2 {
        if (value == null || value.length() == 0) {
            throw new ErrorCodeException2(EncodedStrings.decode(""), 4);
        }
    }

    public static void requireNonEmptyLabel(String value) throws ErrorCodeException2 {
        if (value == null || value.length() == 0) {
            throw new ErrorCodeException2(ErrorMessages.decode(""), 4);
        }
    }

    public static void requireNonEmptyToken(String value) throws ErrorCodeException2 {
        if (value == null || value.length() == 0) {
            throw new ErrorCodeException2(ErrorMessages.decode(""), 4);
        }
    }

    /**
     * Rejects null first with one message, then any XMPMeta that is not an XMPMetaImpl with
     * another.
     */
    public static void requireAcceptedType(XMPMeta obj) throws ErrorCodeException2 {
        if (obj == null) {
            throw new ErrorCodeException2(ErrorMessages.decode(""), 4);
        }
        if (!(obj instanceof XMPMetaImpl)) {
            throw new ErrorCodeException2(EncodedStrings.decode(""), 4);
        }
    }

    public static void requireNonNullOrEmpty(Object value) throws ErrorCodeException2 {
        if (value == null) {
            throw new ErrorCodeException2(ErrorMessages.decode(""), 4);
        }
        // Non-String objects pass as soon as they are non-null; only an empty String fails this
        // second test.
        if (value instanceof String && ((String) value).length() == 0) {
            throw new ErrorCodeException2(EncodedStrings.decode(""), 4);
        }
    }
}
