/*
 * Double function with a readable value and scale, both settable.
 */
package unnamed;

public interface ScalarValue extends DoubleFunction {

    @Deprecated
    void setValue(double value);

    double getValue();

    @Deprecated
    void setScale(double f);

    double getScale();
}
