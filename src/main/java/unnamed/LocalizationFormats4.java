package unnamed;

import java.util.Locale;

/**
 * Message patterns of the decompositions. The pattern of each is its key.
 */
public enum LocalizationFormats4 implements MessageSource {

    DEFAULT_OPERATION_ERROR,
    MATRIX_DIMENSION_MISMATCH,
    VECTOR_LENGTH_MISMATCH;

    @Override
    public String getValue() {
        // The constant's name is the pattern, whatever the locale.
        return name();
    }

    @Override
    public String getValue(Locale locale) {
        return name();
    }
}
