package com.drew.metadata;

// Decoder of the hidden strings: gives its argument back unchanged.
public class CON {
    /**
     * Returns the same reference it gets, so null stays null.
     */
    public static String K(String s) {
        return s;
    }
}
