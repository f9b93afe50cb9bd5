package unnamed;

/**
 * Provides access to arrays of double values.
 */
public interface DoubleArraySource {
    /**
     * Returns the values of the array.
     *
     * @return array of <code>double</code> values.
     */
    public double[] getValues();
}
