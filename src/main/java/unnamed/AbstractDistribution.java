/*
 * Base class for statistics computed over a range of a double array, with a stored array that
 * getValue evaluates in full. setValues copies a slice and setValuesAll a whole array. getValues
 * hands out the stored array itself, while copyValues returns a clone. checkArguments validates an
 * array and a range before a subclass evaluates them, and validateWeights checks a parallel
 * weights array before it delegates to checkArguments.
 */
package unnamed;

public abstract class AbstractDistribution implements Distribution {
    private double[] values;

    /**
     * Copies len elements starting at pos; System.arraycopy throws if the slice runs past the end
     * of src.
     */
    public void setValues(final double[] src, final int pos, final int len) {
        values = new double[len];
        System.arraycopy(src, pos, values, 0, len);
    }

    public double[] getValues() {
        return values;
    }

    public double evaluateAll(final double[] values) {
        // Length 0 is passed, so only the null check applies here; evaluateRange then receives the
        // whole array.
        checkArguments(values,0,0);
        return evaluateRange(values, 0, values.length);
    }

    public abstract double evaluateRange(final double[] values, final int start, final int length);

    public double[] copyValues() {
        return values == null ? null : (double[]) values.clone();
    }

    public abstract Distribution copy();

    public void setValuesAll(final double[] source) {
        values = (source == null) ? null : (double[]) source.clone();
    }

    public double getValue() {
        return evaluateAll(values);
    }

    /**
     * Invalid input throws, while a valid empty range returns false, so callers can tell the two
     * apart. For an array of length 5, start 3 with length 2 passes, but start 3 with length 3
     * throws out of range.
     */
    public boolean checkArguments(final double[] values, final int start, final int length)
    {
        if (values == null) {
            throw new DefaultView(ErrorMessages4.NULL_ARGUMENT);
        }
        if (start < 0) {
            throw new NumberMessageException(ErrorMessages4.NEGATIVE_START, start);
        }
        if (length < 0) {
            throw new NumberMessageException(ErrorMessages4.NEGATIVE_LENGTH, length);
        }
        if (start + length > values.length) {
            throw LocalizedException2.create(ErrorMessages4.OUT_OF_RANGE);
        }

        return (length != 0);
    }

    public boolean validateWeights(final double[] values, final double[] weights, final int start, final int length) {

        if (weights == null) {
            throw new DefaultView(ErrorMessages4.NULL_ARGUMENT);
        }

        if (weights.length != values.length) {
            throw new IntPairException(weights.length, values.length);
        }

        boolean containsPositiveWeight = false;

        // Only the requested range is scanned. Zero weights are allowed, but at least one weight
        // in the range must be positive.
        for (int i = start; i < start + length; i++) {
            if (Double.isNaN(weights[i])) {
                throw LocalizedException2.create(ErrorMessages4.NAN_WEIGHT, i);
            }

            if (Double.isInfinite(weights[i])) {
                throw LocalizedException2.create(ErrorMessages4.INFINITE_WEIGHT, weights[i], i);
            }

            if (weights[i] < 0) {
                throw LocalizedException2.create(ErrorMessages4.NEGATIVE_WEIGHT, i, weights[i]);
            }

            if (!containsPositiveWeight && weights[i] > 0.0) {
                containsPositiveWeight = true;
            }
        }

        if (!containsPositiveWeight) {
            throw LocalizedException2.create(ErrorMessages4.ALL_ZERO_WEIGHTS);
        }

        // The weight checks run first; the result is then the same as for unweighted input, which
        // is false for an empty range.
        return checkArguments(values, start, length);
    }

}
