package unnamed;

/**
 * Converts between Boolean values and their text.
 */
public final class BooleanConverter extends StringConverter {
    @Override
    public Object decode(Object value) {
        return Boolean.toString((Boolean) value);
    }

    @Override
    public Object encode(Object value) {
        // Only "true", in any letter case, gives true; any other text, null included, gives false.
        return Boolean.parseBoolean((String) value);
    }
}
