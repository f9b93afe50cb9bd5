/*
 * Convergence test that passes when every coordinate of the current point is close to the same
 * coordinate of the previous point, either relatively or absolutely.
 */
package unnamed;

public class ToleranceChecker implements ConvergenceCheck {
    private final double relTol;
    private final double absTol;
    private static final double defaultRelTol = 1.1102230246251565e-14;
    private static final double defaultAbsTol = 2.2250738585072014e-306;

    /**
     * A coordinate fails only when its change exceeds both relTol times the larger magnitude and
     * absTol. For example, 100 to 100.0000000001 differs by 1e-10, which is above the default
     * relative bound of about 1.1e-12, so the check fails. current must have at least as many
     * values as previous.
     */
    public boolean withinTolerance(int evaluations, VectorPoint previous, VectorPoint current) {

        double[] previousState = previous.getValues();
        double[] currentState = current.getValues();
        double diff = 0;

        for (int j = 0; j < previousState.length; j++) {
            double a = previousState[j];
            double b = currentState[j];
            diff = MathUtil.abs(a - b);
            double tolerance = MathUtil.max(MathUtil.abs(a),
                    MathUtil.abs(b)) * relTol;

            if (diff > tolerance && diff > absTol) {
                return false;
            }
        }
        return true;
    }

    public ToleranceChecker(double relTol,
                            double absTol) {
        this.relTol = relTol;
        this.absTol = absTol;
    }

    public ToleranceChecker() {
        this.relTol = defaultRelTol;
        this.absTol = defaultAbsTol;
    }
}
