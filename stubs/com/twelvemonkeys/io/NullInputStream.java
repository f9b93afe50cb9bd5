package com.twelvemonkeys.io;

// Stand-in for the outside library's NullInputStream: holds the string decoder that the project calls on it,
// which gives its argument back unchanged.
public class NullInputStream {
    public static String K(String s) {
        return s;
    }
}
