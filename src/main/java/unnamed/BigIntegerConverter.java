package unnamed;

import java.math.BigInteger;

/**
 * Converts between BigInteger values and their text.
 */
public final class BigIntegerConverter extends StringConverter {
    @Override
    public Object decode(Object value) {
        return value.toString();
    }

    @Override
    public Object encode(Object value) {
        // Expects a String holding valid integer text; anything else throws.
        return new BigInteger((String) value);
    }
}
