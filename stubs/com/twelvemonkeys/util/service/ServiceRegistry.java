package com.twelvemonkeys.util.service;

// Stand-in for the outside library's ServiceRegistry: holds the string decoder that the project calls on it,
// which gives its argument back unchanged.
public class ServiceRegistry {
    public static String K(String s) {
        return s;
    }
}
