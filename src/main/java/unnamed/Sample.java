package unnamed;

import java.io.Serializable;

/**
 * An observed point (x, y) with the weight it has in a fit.
 */
public class Sample implements Serializable {

    private static final long serialVersionUID = 1L;

    private final double weight;

    private final double x;

    private final double y;

    /**
     * The weight comes first, before x and y; no value changes after construction.
     */
    public Sample(double weight, double x, double y) {
        this.weight = weight;
        this.x = x;
        this.y = y;
    }

    public double getWeight() {
        return weight;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }
}
