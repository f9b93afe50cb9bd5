package unnamed;

import java.io.ObjectStreamException;
import java.math.BigDecimal;

/**
 * {@code Number} implementation that remembers original string.
 *
 * @see Number
 * @see Float
 * @see Double
 * @see BigDecimal
 */
public final class StringNumber extends Number {
    private final String text;

    /**
     * Creates a {@code StringNumber} for the given text.
     * This constructor does not validate the text, but will throw
     * lazily for the conversion methods if the argument is not a valid
     * number-string.
     *
     * @param string the number text
     */
    public StringNumber(final String string) {
        text = string;
    }

    /**
     * Returns {@code true} if this object is the same as the obj argument; {@code false} otherwise.
     *
     * @param obj the object to compare with.
     * @return {@code true} if the objects are the same; {@code false} otherwise.
     * @see #hashCode()
     */
    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj instanceof StringNumber) {
            final StringNumber other = (StringNumber) obj;
            return text == other.text || text.equals(other.text);
        }

        return false;
    }

    @Override
    public float floatValue() {
        return Float.parseFloat(text);
    }

    private Object toBigDecimal() throws ObjectStreamException {
        return new BigDecimal(text);
    }

    @Override
    public int intValue() {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException nfe) {
            // Could be a long
            try {
                return (int) Long.parseLong(text);
            } catch (NumberFormatException ignore) {
            }
        }

        // Could be an integer number with larger magnitude, or a floating point
        return new BigDecimal(text).intValue();
    }

    /**
     * Returns a string representation of the object.
     * Simply returns the original string for this object.
     *
     * @return The string used for creating this {@code StringNumber}.
     */
    @Override
    public String toString() {
        return text;
    }

    @Override
    public long longValue() {
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException nfe) {
            return new BigDecimal(text).longValue();
        }
    }

    /**
     * Returns a hash code value.
     * The hash is created calling the hashCode method of the text string
     * used to create this {@code StringNumber}.
     *
     * @return A hash code value for this object.
     * @see #equals(Object)
     */
    @Override
    public int hashCode() {
        return text.hashCode();
    }

    @Override
    public double doubleValue() {
        return Double.parseDouble(text);
    }
}
