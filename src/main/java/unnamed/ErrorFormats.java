package unnamed;

import java.util.Locale;

/**
 * Message patterns of the interpolators. The pattern of each is its key.
 */
public enum ErrorFormats implements MessageSource {

    TOO_FEW_POINTS;

    @Override
    public String getValue() {
        // Both getters ignore the locale and return the constant's name.
        return name();
    }

    @Override
    public String getValue(Locale locale) {
        return name();
    }
}
