package com.twelvemonkeys.lang;

// Stand-in for the outside library's StringUtil: holds the string decoder that the project calls on it,
// which gives its argument back unchanged.
public class StringUtil {
    public static String K_21(String s) {
        return s;
    }
}
