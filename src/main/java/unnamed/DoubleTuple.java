/*
 * Formatted exception carrying a double and two ints; firstValue unboxes the double that the
 * constructor passes first.
 */
package unnamed;

public class DoubleTuple extends FormattedException {
    private static final long SERIAL_ID = -2271007547170169872L;

    public double firstValue() {
        return (Double) this.getArguments()[0];
    }

    public DoubleTuple(double first, int second, int third) {
        super(ErrorMessages4.DOUBLE_TUPLE, first, second, third);
    }
}
