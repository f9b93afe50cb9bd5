package com.drew.lang;

// Decoder of the hidden strings: gives its argument back unchanged.
public class NUl {
    /**
     * Returns the same reference it gets, so null stays null.
     */
    public static String K(String s) {
        return s;
    }
}
