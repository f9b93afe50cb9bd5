/*
 * Immutable record of a minimum value, red, blue and green shorts, an alpha byte and a flag, plus
 * role constants 0 to 3. The constructor takes blue before green. decode reverses a character XOR
 * on strings, and unscramble returns its argument unchanged.
 */
package unnamed;

public class PackedPixelInfo {
    public static final byte ROLE_A = 0;

    public static final byte ROLE_B = 1;

    public static final byte ROLE_C = 2;

    public static final byte ROLE_D = 3;

    public PackedPixelInfo(final short minValue, final short red, final short blue, final short green, final byte alpha, final boolean flag) {

        this.minValue = minValue;
        this.red = red;
        this.blue = blue;
        this.green = green;
        this.alpha = alpha;

        this.flagged = flag;
    }

    public short getMinValue() {
        return this.minValue;
    }

    public short getRed() {
        return this.red;
    }

    private short minValue;

    public byte getAlpha() {
        return this.alpha;
    }

    /**
     * The argument must be a String or the cast fails; characters go from last to first, so the
     * last one always uses firstKey. XOR is its own inverse, so applying it twice returns the
     * input.
     */
    public static String decode(Object encoded) {
        final String source = (String) encoded;
        final int length = source.length();
        final char[] chars = new char[length];

        // Characters are read from the end, alternating between the two keys.
        final int firstKey = (3 ^ 5) << 3 ^ 2;
        final int secondKey = 4 << 3;

        int ci = length - 1;

        while (ci >= 0) {
            chars[ci] = (char) (source.charAt(ci) ^ firstKey);
            ci -= 1;

            if (ci < 0) {
                break;
            }

            chars[ci] = (char) (source.charAt(ci) ^ secondKey);
            ci -= 1;
        }

        return new String(chars);
    }

    public short getGreen() {
        return this.green;
    }

    public boolean isFlagged() {
        return this.flagged;
    }

    public short getBlue() {
        return this.blue;
    }

    private short red;
    private short blue;
    private short green;
    private boolean flagged = false;

    private byte alpha;

    public static String unscramble(String s) {
        return s;
    }
}
