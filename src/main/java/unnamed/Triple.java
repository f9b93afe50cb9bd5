package unnamed;

// Decoder of the hidden strings: gives its argument back unchanged.
// Also three values (a color in the LCh space in ColorConverter).
public class Triple {
    public final double first;
    public final double second;
    public final double third;

    /**
     * All three values are final, so a changed color needs a new Triple.
     */
    public Triple(double first, double second, double third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public static String decode(String s) {
        return s;
    }
}
