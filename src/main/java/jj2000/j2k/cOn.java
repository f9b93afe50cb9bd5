package jj2000.j2k;

// Decoder of the hidden strings: gives its argument back unchanged.
// Also thrown where a feature is not implemented.
public class cOn extends Error {
    public cOn() {
    }

    /**
     * As an Error, it need not be declared or caught by callers.
     */
    public cOn(String message) {
        super(message);
    }

    public static String K(String s) {
        return s;
    }
}
