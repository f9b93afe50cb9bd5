package unnamed;

import java.math.BigDecimal;

/**
 * Converts between BigDecimal values and their text.
 */
public final class BigDecimalConverter extends StringConverter {
    @Override
    public Object decode(Object value) {
        return value.toString();
    }

    @Override
    public Object encode(Object value) {
        // Expects a String holding valid decimal text; anything else throws.
        return new BigDecimal((String) value);
    }
}
