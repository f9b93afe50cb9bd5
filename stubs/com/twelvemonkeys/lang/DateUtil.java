package com.twelvemonkeys.lang;

// Stand-in for the outside library's DateUtil: holds the string decoder that the project calls on it,
// which gives its argument back unchanged.
public class DateUtil {
    public static String K(String s) {
        return s;
    }
}
