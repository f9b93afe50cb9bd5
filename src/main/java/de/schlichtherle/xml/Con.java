package de.schlichtherle.xml;

// Decoder of the hidden strings: gives its argument back unchanged.
public class Con {
    /**
     * Returns the same reference it gets, so null stays null.
     */
    public static String K(String s) {
        return s;
    }
}
