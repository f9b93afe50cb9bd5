package com.drew.lang;

// Decoder of the hidden strings: gives its argument back unchanged.
public class Con {
    /**
     * The cast lets null through but throws ClassCastException for non-String arguments.
     */
    public static String K(Object s) {
        return (String) s;
    }
}
