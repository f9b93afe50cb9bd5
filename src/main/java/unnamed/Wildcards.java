package unnamed;

/**
 * The fill wildcard of a format pattern: '*' and the character that fills the rest of the field.
 */
public final class Wildcards {

    private Wildcards() {
    }

    /**
     * Expands a fill: the width of the field is not known here, so the fill character stands three times.
     */
    public static String toRegex(String part) {
        // part must hold at least '*' and the fill character. Example: "*-" gives "---".
        char c = part.charAt(1);
        return String.valueOf(new char[] {c, c, c});
    }
}
