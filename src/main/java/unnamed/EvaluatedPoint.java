package unnamed;

import java.io.Serializable;

/**
 * A point of a search space with the value of the objective function there. Also a decoder of
 * the hidden strings.
 */
public class EvaluatedPoint implements Serializable {

    private static final long serialVersionUID = 1L;

    private final double[] point;

    private final double value;

    public EvaluatedPoint(final double[] point, final double value) {
        this.point = point.clone();
        this.value = value;
    }

    public double[] getPoint() {
        return point.clone();
    }

    public double getValue() {
        return value;
    }

    // Decoder of the hidden strings: gives its argument back unchanged.
    public static String decode(String s) {
        return s;
    }
}
