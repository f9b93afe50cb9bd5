package jj2000.j2k.util;

// Stand-in for the outside library's NativeServices: holds the string decoder that the project calls on it,
// which gives its argument back unchanged.
public class NativeServices {
    public static String K(String s) {
        return s;
    }
}
