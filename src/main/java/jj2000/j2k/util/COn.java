package jj2000.j2k.util;

// Decoder of the hidden strings: gives its argument back unchanged.
public class COn {

    /** Sets every element of the array to the value. */
    public static void K(int[] arr, int val) {
        // A null array throws NullPointerException, as Arrays.fill does.
        java.util.Arrays.fill(arr, val);
    }

    /** Sets every element of the array to the value. */
    public static void K(byte[] arr, byte val) {
        java.util.Arrays.fill(arr, val);
    }
}
