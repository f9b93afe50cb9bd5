package unnamed;

/**
 * Names of drawing property numbers.
 */
public final class CodeRegistry {

    private CodeRegistry() {
    }

    /** A property is named by its number, as 4 hex digits */
    public static String getName(short code) {
        // The name comes from the number alone, so unregistered codes get one too.
        return Hex.toHex4(code);
    }
}
