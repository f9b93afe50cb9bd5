/*
 * Accumulates signed adjustments in a values array and scores them against expected values as the
 * root-mean-square of sigma-scaled residuals. setLevel adds or subtracts, getLevel folds base and
 * bias into values and computes the score, and transform clears values to zero while ignoring its
 * arguments.
 */
package unnamed;

import java.util.Arrays;

public class OptimizerState implements PixelTransform {

    public final AdamsMoultonIntegrator config;
    private final double[] bias;
    private final double[] expected;
    private final double[] values;
    private final double[] base;

    public void setLevel(int mode, int index, double value) {
        // The low bit of mode decides the sign: mode 4 subtracts and mode 3 adds.
        if((mode & 0x1) == 0)
            values[index] -= value;
        else
            values[index] += value;
    }

    public double getLevel() {
        double sum = 0.0;
        for(int i=0; i < values.length; i++) {
            // Each call adds base and bias into values again; every entry is updated, but only the
            // first config.dimension entries are scored.
            values[i] += base[i] + bias[i];
            if(i < config.dimension) {
                double distance = MathUtil4.distance(
                        MathUtil4.abs(base[i]),
                        MathUtil4.abs(values[i]));

                double sigma;
                if(config.offsets == null)
                    sigma = config.offset + config.slope * distance;
                else sigma = config.offsets[i] + config.slopes[i] * distance;

                // E.g. offset 2, slope 0, value 5 and expected 3 give residual 1; with dimension 1
                // the result is sqrt(1/1) = 1.
                double value = (values[i] - expected[i]) / sigma;
                sum += value * value;
            }
        }
        return MathUtil4.sqrt(sum / config.dimension);
    }

    public OptimizerState(AdamsMoultonIntegrator config, double[] base, double[] bias, double[] expected) {
        this.config = config;
        this.base = base;
        this.bias = bias;
        // values is the caller's own array, while expected is a copy taken here, so later changes
        // to values leave expected as it was.
        this.values = expected;
        this.expected = expected.clone();
    }

    public void transform(int x1, int y1, int x2, int y2, int width, int height) {
        Arrays.fill(values, 0.0);
    }
}
