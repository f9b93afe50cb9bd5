package unnamed;

import java.io.Serializable;

/**
 * A point of a search space with the vector of the objective's values there.
 */
public class VectorPoint implements Serializable {

    private static final long serialVersionUID = 1L;

    private final double[] point;

    private final double[] values;

    public VectorPoint(double[] point, double[] values) {
        // Clones on the way in and out, so callers never share the arrays; a null argument throws
        // NullPointerException.
        this.point = point.clone();
        this.values = values.clone();
    }

    public double[] getPoint() {
        return point.clone();
    }

    public double[] getValues() {
        return values.clone();
    }
}
