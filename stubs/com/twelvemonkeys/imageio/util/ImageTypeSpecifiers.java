package com.twelvemonkeys.imageio.util;

// Stand-in for the outside library's ImageTypeSpecifiers: holds the string decoder that the project calls on it,
// which gives its argument back unchanged.
public class ImageTypeSpecifiers {
    public static String K(String s) {
        return s;
    }
}
