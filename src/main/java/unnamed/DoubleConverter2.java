package unnamed;

/**
 * Converts between Double values and their text.
 */
public final class DoubleConverter2 extends StringConverter {
    @Override
    public Object decode(Object value) {
        // A null throws NullPointerException on unboxing; a non-Double throws ClassCastException.
        return Double.toString((Double) value);
    }

    @Override
    public Object encode(Object value) {
        // Text that is not a number throws NumberFormatException.
        return Double.parseDouble((String) value);
    }
}
