package com.twelvemonkeys.lang;

// Stand-in for the outside library's Validate: holds the string decoder that the project calls on it,
// which gives its argument back unchanged.
public class Validate {
    public static String K(Object s) {
        return (String) s;
    }
}
