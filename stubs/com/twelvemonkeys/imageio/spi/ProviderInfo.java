package com.twelvemonkeys.imageio.spi;

// Stand-in for the outside library's ProviderInfo: holds the string decoder that the project calls on it,
// which gives its argument back unchanged.
public class ProviderInfo {
    public static String K(String s) {
        return s;
    }
}
