package com.twelvemonkeys.imageio.metadata.exif;

// Stand-in for the outside library's Rational: holds the string decoder that the project calls on it,
// which gives its argument back unchanged.
public class Rational {
    public static String K(String s) {
        return s;
    }
}
