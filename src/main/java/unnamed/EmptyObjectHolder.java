package unnamed;

// Decoder of the hidden strings: gives its argument back unchanged.
public class EmptyObjectHolder {
    /**
     * A non-String argument throws ClassCastException; null passes through as null.
     */
    public static String getEmptyString(Object s) {
        return (String) s;
    }
}
