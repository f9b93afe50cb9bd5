package com.twelvemonkeys.imageio.color;

// Stand-in for the outside library's DiscreteAlphaIndexColorModel: holds the string decoder that the project calls on it,
// which gives its argument back unchanged.
public class DiscreteAlphaIndexColorModel {
    public static String K(String s) {
        return s;
    }
}
