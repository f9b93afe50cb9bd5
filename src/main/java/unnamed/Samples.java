package unnamed;

/**
 * Values that can be read by position or by index.
 *
 */
public interface Samples extends PhotoProcessor{

    /**
     * Returns the sample value at given position.
     * @param x x position
     * @param y y position
     * @return the sample value
     */
    double sampleAt(int x, int y) throws SampleException;

    /**
     * Gets the value at the given index
     * @param idx the index
     * @return the value
     */
    double valueAt(int idx) throws SampleException;

    /**
     * Gets the delta at the given index
     * @param idx the index
     * @return the delta
     */
    double deltaAt(int idx);

    /**
     * Returns index of specified value
     * @param value the value
     * @return the index
     */
    int indexOf(double value) throws SampleException;
}
