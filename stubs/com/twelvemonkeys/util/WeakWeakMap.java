package com.twelvemonkeys.util;

// Stand-in for the outside library's WeakWeakMap: holds the string decoder that the project calls on it,
// which gives its argument back unchanged.
public class WeakWeakMap {
    public static String K(String s) {
        return s;
    }
}
