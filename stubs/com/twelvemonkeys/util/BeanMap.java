package com.twelvemonkeys.util;

// Stand-in for the outside library's BeanMap: holds the string decoder that the project calls on it,
// which gives its argument back unchanged.
public class BeanMap {
    public static String K_2(String s) {
        return s;
    }
}
