/*
 * Adapts a LinearDecayModel to Countable: derivatives forwards to its computeDerivatives, getCount
 * reads its iteration count, and dimension returns the index given at construction.
 */
package unnamed;

public class DerivativeWrapper implements Countable {

    public final LinearDecayModel function;

    private final int index;

    public int dimension() {
        return index;
    }

    public DerivativeWrapper(LinearDecayModel function, int index) {
        this.function = function;
        this.index = index;
    }

    public void derivatives(double t, double[] y, double[] yDot) throws FormattedException3 {
        function.computeDerivatives(t, y, yDot);
    }

    public int getCount() {
        return LinearDecayModel.getIterations(function);
    }
}
