/*
 * Returns the squared difference of two doubles; 5 and 2 give 9.
 */
package unnamed;

public final class SquaredDistance implements BinaryDoubleFunction {
    public double apply(final double x, final double y) {
        final double diff = x - y;
        return diff * diff;
    }
}
