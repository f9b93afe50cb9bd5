package unnamed;

/**
 * Names of the one-byte error codes of a cell. The names are not part of the program's text,
 * so a code is named by its number.
 */
public final class ByteNames {

    private ByteNames() {
    }

    public static String name(int code) {
        // Code 7 gives "7"; every code, known or not, gets a name.
        return Integer.toString(code);
    }
}
