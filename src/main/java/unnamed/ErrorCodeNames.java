package unnamed;

/**
 * Names of value type codes. The names are not part of the program's text, so a code is named by
 * its number.
 */
public final class ErrorCodeNames {

    private ErrorCodeNames() {
    }

    public static String nameOf(long code) {
        // For example, code 7 gives "7" and -1 gives "-1".
        return Long.toString(code);
    }
}
