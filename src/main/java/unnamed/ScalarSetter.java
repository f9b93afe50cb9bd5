package unnamed;

@Deprecated
public interface ScalarSetter extends OdeSystem
{
    void set(final int p0, final double p1);

    int size();

    /** Same as dimension(). */
    default int getDimension() {
        return dimension();
    }

    /** The number of parameters (same as size()). */
    default int getCount() {
        return size();
    }

    /** Same as size(). */
    default int getParameterCount() {
        return size();
    }

    /** Same as derivatives(double, double[], double[]). */
    default void compute(double t, double[] y, double[] yDot) throws FormattedException3 {
        derivatives(t, y, yDot);
    }

    /** Same as set(int, double). */
    default void setValue(int index, double value) {
        set(index, value);
    }
}
