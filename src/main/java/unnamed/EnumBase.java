package unnamed;

import java.util.Arrays;

/**
 * Base of the typed enumerations: an instance stands for a numeric code (or several codes),
 * or for a string value (or several), and carries a display name.
 * Subclasses keep shared instances for the known values and make new ones for the others.
 */
public class EnumBase {

    /**
     * Exactly one of codes and values is non-null, decided by the constructor used.
     */
    private final int[] codes;
    private final String[] values;
    private final String name;

    protected EnumBase(final int code, final String name) {
        this(new int[] { code }, name);
    }

    protected EnumBase(final int[] codes, final String name) {
        this.codes = codes;
        this.values = null;
        this.name = name;
    }

    protected EnumBase(final String value, final String name) {
        this(new String[] { value }, name);
    }

    protected EnumBase(final String[] values, final String name) {
        this.codes = null;
        this.values = values;
        this.name = name;
    }

    /** The first code, or -1 for a value given by strings. */
    public int getCode() {
        // Returns -1 both for a string-valued instance and for a real code of -1.
        return codes != null && codes.length > 0 ? codes[0] : -1;
    }

    /** The first string value, or null for a value given by codes. */
    public String getValue() {
        // Also null when the values array is empty.
        return values != null && values.length > 0 ? values[0] : null;
    }

    public String getName() {
        return name;
    }

    public String toString() {
        return name;
    }

    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || other.getClass() != getClass()) {
            return false;
        }
        EnumBase that = (EnumBase) other;
        // The name takes no part, so the same class with the same codes or values counts as equal.
        return Arrays.equals(codes, that.codes) && Arrays.equals(values, that.values);
    }

    public int hashCode() {
        // Consistent with equals. For example, codes {5} with no values give 31 * 36 + 0 = 1116.
        return 31 * Arrays.hashCode(codes) + Arrays.hashCode(values);
    }

    // matching a read value against the value of a known instance

    protected static boolean matches(final int value, final int code) {
        return value == code;
    }

    protected static boolean matches(final int[] values, final int code) {
        // Only a single-code array can match, so {5, 6} never matches 5.
        return values != null && values.length == 1 && values[0] == code;
    }

    protected static boolean matches(final String value, final String known) {
        // A null read value never matches.
        return value != null && value.equals(known);
    }

    /**
     * These aliases all defer to the matching two-argument matches.
     */
    protected static boolean matchesCode(final int value, final int code) {
        return matches(value, code);
    }

    protected static boolean matchesValue(final int value, final int code) {
        return matches(value, code);
    }

    protected static boolean valueEquals(final int value, final int code) {
        return matches(value, code);
    }

    protected static boolean matchesName(final String value, final String known) {
        return matches(value, known);
    }

    protected static boolean nameMatches(final String value, final String known) {
        return matches(value, known);
    }
}
