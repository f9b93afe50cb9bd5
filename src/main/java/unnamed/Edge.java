package unnamed;

import java.io.Serializable;

/**
 * A point of a search space with the value of the objective at that point.
 */
public class Edge implements Serializable {

    private static final long serialVersionUID = 1003888396256744753L;

    private final double[] point;

    private final double value;

    public Edge(final double[] point, final double value) {
        // Copied in, and out again in coordinates, so no caller can change the point held here.
        this.point = point.clone();
        this.value = value;
    }

    public double[] coordinates() {
        return point.clone();
    }

    public double getValue() {
        return value;
    }

    /** The objective value, used as the weight when ordering results. */
    public double getWeight() {
        // The same number as getValue.
        return value;
    }

    // Decoders of the hidden strings: give their argument back unchanged.
    public static String decode(String s) {
        return s;
    }

    public static String decodeText(String s) {
        return s;
    }

    public static String decodeMessage(String s) {
        return s;
    }

    public static String get(String s) {
        return s;
    }
}
