package jj2000.j2k;

// Decoder of the hidden strings: gives its argument back unchanged.
public class cOn {
    public static String K(String s) {
        return s;
    }
}
