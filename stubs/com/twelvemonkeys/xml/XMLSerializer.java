package com.twelvemonkeys.xml;

// Stand-in for the outside library's XMLSerializer: holds the string decoder that the project calls on it,
// which gives its argument back unchanged.
public class XMLSerializer {
    public static String K(Object s) {
        return (String) s;
    }
}
