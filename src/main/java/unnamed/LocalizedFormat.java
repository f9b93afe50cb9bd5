package unnamed;

import java.util.Locale;

/**
 * Message patterns of the numerics classes (formatting, ranges, matrices). The pattern of each is its key.
 */
public enum LocalizedFormat implements MessageSource {

    BRACKETING_FAILED,
    CANNOT_FORMAT_OBJECT,
    DIMENSION_MISMATCH,
    INVALID_ITERATIONS_LIMITS,
    MATRIX_DIMENSION_MISMATCH,
    NEGATIVE_NUMBER_OF_SUCCESSES,
    NON_POSITIVE_PARAMETER,
    NOT_POSITIVE_SCALE,
    NULL_IMAGINARY_FORMAT,
    NULL_OR_EMPTY_SUFFIX,
    NULL_REAL_FORMAT,
    OUT_OF_RANGE,
    OUT_OF_RANGE_SIMPLE,
    SIMPLE_MESSAGE,
    SINGULAR_MATRIX,
    UNPARSEABLE_COMPLEX_NUMBER;

    @Override
    public String getValue() {
        return name();
    }

    @Override
    public String getValue(Locale locale) {
        return name();
    }
}
