/*
 * Holds two double arrays and copies them on construction unless the caller opts out. Plain
 * getters return the stored arrays, while the Copy getters return fresh clones. Null arrays are
 * accepted everywhere and stay null. The class also carries a standalone string helper that does
 * not touch the arrays.
 */
package unnamed;

import java.io.Serializable;

public class DoubleArrayPair implements Serializable {
    private final double[] first;
    private static final long SERIAL_VERSION = 1003888396256744753L;
    private final double[] second;
    
    public double[] getSecondCopy() {
        return (this.second == null) ? null : ((double[])this.second.clone());
    }
    
    /**
     * With doCopy false, the caller's arrays are stored as they are, so later changes made by the
     * caller show through this pair.
     */
    public DoubleArrayPair(final double[] x, final double[] y, final boolean doCopy) {
        this.first = (doCopy ? ((x == null) ? null : ((double[])x.clone())) : x);
        this.second = (doCopy ? ((y == null) ? null : ((double[])y.clone())) : y);
    }
    
    /**
     * Returns the stored array itself, so writes through it change this pair.
     */
    public double[] getSecond() {
        return this.second;
    }
    
    public double[] getFirst() {
        return this.first;
    }
    
    public static String xorDecode(final Object constant) {
        final String s = (String)constant;
        final int length = s.length();
        final char[] chars = new char[length];
        // walks from the end, XOR-ing characters alternately with two fixed keys
        for (int xorKeyArr = 5 << 4 ^ (0x3 << 2 ^ 0x3), xorKeyChar = 5 << 4, i = chars.length - 1; i >= 0; i -= 2) {
            chars[i] = (char)(s.charAt(i) ^ xorKeyChar);
            // Guards index 0 for odd lengths. For length 3, indices 2 and 0 use xorKeyChar and
            // index 1 uses xorKeyArr, with no read before the start.
            if (i != 0) {
                chars[i - 1] = (char)(s.charAt(i - 1) ^ xorKeyArr);
            }
        }
        return new String(chars);
    }
    
    public DoubleArrayPair(final double[] x, final double[] y) {
        this.first = ((x == null) ? null : ((double[])x.clone()));
        this.second = ((y == null) ? null : ((double[])y.clone()));
    }
    
    public double[] getFirstCopy() {
        return (this.first == null) ? null : ((double[])this.first.clone());
    }
}
