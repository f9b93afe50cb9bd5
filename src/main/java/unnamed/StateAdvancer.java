/*
 * Reduces an objective to a function of one step t, scoring base + t·slope; base [1,2], slope
 * [2,-2] and t=0.5 evaluate [2,1].
 */
package unnamed;

public class StateAdvancer implements Filter
{
    public final double[] base;
    public final double[] slope;
    public final LineSearcher system;
    public final int dimension;

    @Override
    public double evaluate(double t) throws FilterException {
        final double[] q = new double[dimension];
        for (int i = 0; i < dimension; i++) {
            q[i] = base[i] + t * slope[i];
        }
        return NelderMeadOptimizer.evaluate(system.objective, q);
    }

    /**
     * The arrays are kept by reference, not copied.
     */
    public StateAdvancer(LineSearcher optimizer, int d, double[] x, double[] v) {
        this.system = optimizer;
        this.dimension = d;
        this.base = x;
        this.slope = v;
    }
}
