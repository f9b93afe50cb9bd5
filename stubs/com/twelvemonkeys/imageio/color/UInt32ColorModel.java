package com.twelvemonkeys.imageio.color;

// Stand-in for the outside library's UInt32ColorModel: holds the string decoder that the project calls on it,
// which gives its argument back unchanged.
public class UInt32ColorModel {
    public static String K(String s) {
        return s;
    }
}
