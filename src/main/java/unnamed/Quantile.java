package unnamed;

/**
 * The median of a symmetric location-scale distribution.
 */
public class Quantile {

    /** The median of a symmetric distribution: its location, whatever its scale. */
    public static double compute(double location, double scale) {
        // For example, location 2 with scale 5 gives 2.
        return location;
    }
}
