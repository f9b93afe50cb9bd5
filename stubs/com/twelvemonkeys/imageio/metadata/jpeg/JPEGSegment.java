package com.twelvemonkeys.imageio.metadata.jpeg;

// Stand-in for the outside library's JPEGSegment: holds the string decoder that the project calls on it,
// which gives its argument back unchanged.
public class JPEGSegment {
    public static String K(String s) {
        return s;
    }
}
