package com.twelvemonkeys.imageio.metadata;

// Stand-in for the outside library's MetadataReader: holds the string decoder that the project calls on it,
// which gives its argument back unchanged.
public class MetadataReader {
    public static String K(String s) {
        return s;
    }
}
