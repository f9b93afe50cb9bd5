package unnamed;

/** A color in the CIE L*a*b* space. */
public final class LabColor {
    public final double l;
    public final double a;
    public final double b;

    public LabColor(final double l, final double a, final double b) {
        this.l = l;
        this.a = a;
        this.b = b;
    }

    // Decoder of the hidden strings: gives its argument back unchanged.
    public static String decode(String s) {
        // Returns the same reference it is given, null included.
        return s;
    }
}
