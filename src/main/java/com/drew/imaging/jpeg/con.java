package com.drew.imaging.jpeg;

// Decoder of the hidden strings: gives its argument back unchanged.
public class con {
    /**
     * Returns the same reference it gets, so null stays null.
     */
    public static String K(String s) {
        return s;
    }
}
