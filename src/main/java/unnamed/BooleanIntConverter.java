package unnamed;

/**
 * Converts between Integer and Boolean values: zero is false, any other
 * number true; true is 1 and false 0.
 */
public final class BooleanIntConverter extends StringConverter {
    @Override
    public Object decode(Object value) {
        return ((Integer) value).intValue() != 0;
    }

    @Override
    public Object encode(Object value) {
        // Always 1 or 0, so decoding the result gives back the same Boolean.
        return ((Boolean) value).booleanValue() ? 1 : 0;
    }
}
