package com.twelvemonkeys.image;

// Stand-in for the outside library's CopyDither: holds the string decoder that the project calls on it,
// which gives its argument back unchanged.
public class CopyDither {
    public static String K(String s) {
        return s;
    }
}
