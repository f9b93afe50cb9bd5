package com.twelvemonkeys.io.enc;

// Stand-in for the outside library's DecodeException: holds the string decoder that the project calls on it,
// which gives its argument back unchanged.
public class DecodeException {
    public static String K(String s) {
        return s;
    }
}
