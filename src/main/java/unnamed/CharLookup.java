package unnamed;

/**
 * Looks a character up in a sequence of characters.
 */
public final class CharLookup {

    private CharLookup() {
    }

    public static boolean contains(final CharSequence chars, final char c) {
        // An empty sequence gives false. The first match ends the scan.
        for (int i = 0; i < chars.length(); i++) {
            if (chars.charAt(i) == c) {
                return true;
            }
        }
        return false;
    }
}
