package de.schlichtherle.license;

// Decoder of the hidden strings: gives its argument back unchanged.
public class cON {
    /**
     * Returns the same reference it gets, so null stays null.
     */
    public static String K(String s) {
        return s;
    }
}
