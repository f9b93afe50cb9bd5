package com.twelvemonkeys.io;

// Stand-in for the outside library's FastByteArrayOutputStream: holds the string decoder that the project calls on it,
// which gives its argument back unchanged.
public class FastByteArrayOutputStream {
    public static String K(String s) {
        return s;
    }
}
