/*
 * Converts between one-character strings and Character values: encode returns the only char of a
 * String, and decode turns a Character back into a String.
 */
package unnamed;

public final class CharConverter extends StringConverter {
    @Override
    public Object encode(Object value) {
        String string = (String) value;

        // Empty and longer strings are rejected, and a null value throws NullPointerException at
        // the length call.
        if (string.length() != 1) {
            throw new IllegalArgumentException(Errors.text(""));
        }

        return string.charAt(0);
    }

    //---------------------------------------------------------------

    @Override
    public Object decode(Object value) {
        return ((Character) value).toString();
    }

    //---------------------------------------------------------------
}
