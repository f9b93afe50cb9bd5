package unnamed;

import solvazo.photo.ReferencePoints;

/**
 * Checked exception whose message is chosen from a reason code: REASON_NONE and REASON_FAILED each
 * map to their own text, and any other code gives an empty message.
 */
public class LicenseException extends Exception {

    public static final int REASON_NONE 		= 0;
    public static final int REASON_FAILED 		= 1;

    private static final long serialVersionUID 	= 1L;

    private static String messageForCode(final int code) {
        switch (code) {
            case REASON_NONE:
                return ReferencePoints.decodeText("");
            case REASON_FAILED:
                return LabColor.decode("");
            default:
                return "";
        }
    }

    /**
     * The int is a reason code, not the message; it is mapped through messageForCode before it
     * reaches Exception.
     */
    public LicenseException(int message) {
        super(messageForCode(message));
    }
}
