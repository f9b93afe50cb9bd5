/*
 * Gives the charset name for a Windows code page: five pages map to standard names, and every
 * other number gets a "Cp" prefix.
 */
package unnamed;

/**
 * The Java charset name of a Windows code page number.
 */
public final class CharsetLookup {

    private CharsetLookup() {
    }

    public static String forCodePage(int codePage) {
        switch (codePage) {
            case 1200:
                return "UTF-16";
            case 1201:
                return "UTF-16BE";
            case 65001:
                return "UTF-8";
            case 20127:
                return "US-ASCII";
            case 28591:
                return "ISO-8859-1";
            default:
                // For example, 1252 gives "Cp1252".
                return "Cp" + codePage;
        }
    }
}
