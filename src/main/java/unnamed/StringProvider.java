package unnamed;

/**
 * Names of a numbered series of files: a format pattern with the number in
 * the middle, the extension, the count of digits and the number of the file
 * the pattern was taken from.
 * Also the decoder of the hidden strings: decode and decodeText give their argument back unchanged.
 */
public class StringProvider {

    /**
     * The fields are final and not checked.
     */
    public final String pattern;
    public final String extension;
    public final int digits;
    public final int number;

    public StringProvider(final String pattern, final String extension, final int digits, final int number) {
        this.pattern = pattern;
        this.extension = extension;
        this.digits = digits;
        this.number = number;
    }

    /** Returns the name of the file with the given number. */
    public String getString(final int index) {
        // Only pattern is used: "scan%03d" and 7 give "scan007".
        return String.format(pattern, index);
    }

    public static String decode(String s) {
        return s;
    }

    public static String decodeText(String s) {
        return s;
    }
}
