package com.twelvemonkeys.util;

// Stand-in for the outside library's Time: holds the string decoder that the project calls on it,
// which gives its argument back unchanged.
public class Time {
    public static String K(Object s) {
        return (String) s;
    }
}
