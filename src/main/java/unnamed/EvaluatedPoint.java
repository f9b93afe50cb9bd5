package unnamed;

/**
 * A point of a search space with the value of the objective function there. Also a decoder of
 * the hidden strings.
 */
public class EvaluatedPoint extends Edge {

    private static final long serialVersionUID = 1L;

    /**
     * The point is the argument vector; value is the objective function at that point.
     */
    public EvaluatedPoint(final double[] point, final double value) {
        super(point, value);
    }

    // Decoder of the hidden strings: gives its argument back unchanged.
    public static String decode(String s) {
        return s;
    }
}
