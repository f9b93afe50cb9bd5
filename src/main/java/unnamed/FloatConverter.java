package unnamed;

/**
 * Converts between Float values and their text.
 */
public final class FloatConverter extends StringConverter {
    @Override
    public Object decode(Object value) {
        return Float.toString((Float) value);
    }

    @Override
    public Object encode(Object value) {
        // Text that is not a float throws NumberFormatException.
        return Float.parseFloat((String) value);
    }
}
