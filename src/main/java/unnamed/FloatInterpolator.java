/*
 * Linearly interpolates between two floats: depth 0 gives p and depth 1 gives range.
 */
package unnamed;

public class FloatInterpolator implements Interpolator {

    /**
     * For example, p 2, range 6 and depth 0.25 give 2 + 4 * 0.25 = 3.
     */
    public final float apply(final float p, final float range, final float depth) {
        return p + (range - p) * depth;
    }
}
