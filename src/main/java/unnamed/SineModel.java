/*
 * Models a[0]·cos(a[1]·x + a[2]), giving both the value and its partial derivatives for each
 * parameter.
 */
package unnamed;

public class SineModel implements Function2 {
    public double[] gradient(final double x, final double[] a) {
        final double amplitude = a[0];
        final double w = a[1];
        final double phase = a[2];
        final double theta = w * x + phase;
        final double cos = MathUtil4.cos(theta);
        final double sin = MathUtil4.sin(theta);
        // The partial derivatives with respect to amplitude, w and phase, in that order, are cos
        // θ, -A·x·sin θ and -A·sin θ.
        return new double[] { cos, -amplitude * x * sin, -amplitude * sin };
    }
    
    public double evaluate(final double t, final double[] a) {
        final double amplitude = a[0];
        final double w = a[1];
        final double phase = a[2];
        return amplitude * MathUtil4.cos(w * t + phase);
    }
    
    private SineModel() {
    }
    
    public SineModel(final Marker3 marker) {
        this();
    }
}
