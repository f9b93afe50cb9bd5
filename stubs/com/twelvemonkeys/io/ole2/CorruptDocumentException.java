package com.twelvemonkeys.io.ole2;

// Stand-in for the outside library's CorruptDocumentException: holds the string decoder that the project calls on it,
// which gives its argument back unchanged.
public class CorruptDocumentException {
    public static String K(String s) {
        return s;
    }
}
