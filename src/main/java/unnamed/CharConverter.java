package unnamed;

public final class CharConverter extends StringConverter {
    @Override
    public Object parse(Object value) {
        String string = (String) value;

        if (string.length() != 1) {
            throw new IllegalArgumentException(Errors.text(""));
        }

        return string.charAt(0);
    }

    //---------------------------------------------------------------

    @Override
    public Object format(Object value) {
        return ((Character) value).toString();
    }

    //---------------------------------------------------------------
}
