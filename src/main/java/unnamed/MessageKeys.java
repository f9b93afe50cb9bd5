package unnamed;

import java.util.Locale;

/**
 * Message patterns of the optimizers and distributions. The pattern of each is its key.
 */
public enum MessageKeys implements Context {

    BETA_DENSITY_AT_ONE,
    BETA_DENSITY_AT_ZERO,
    DIMENSIONS_MISMATCH,
    INSUFFICIENT_OBSERVATIONS,
    SINGULAR_PROBLEM;

    @Override
    public String getValue() {
        return name();
    }

    @Override
    public String getValue(Locale locale) {
        // The locale is ignored; every locale gets the constant's name.
        return name();
    }

    // Decoder of the hidden strings: gives its argument back unchanged.
    public static String decode(String s) {
        // Returns the same reference, so null in gives null out.
        return s;
    }
}
