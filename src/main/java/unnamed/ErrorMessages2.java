/*
 * Stores a header and four version numbers, each set once in the constructor. printReport writes
 * them between blank lines, each in decimal and then in hexadecimal, and flushes. printToStdout
 * sends the same report to standard output. A static XOR routine and two pass-through string
 * helpers also live here.
 */
package unnamed;

import com.twelvemonkeys.lang.Validate;

import java.io.PrintWriter;

/**
 * Holds a header and its version numbers and prints them as a report.
 *
 */
public class ErrorMessages2 {

    /**
     * Argument order is major, minor, revision and then build, while the report prints the build
     * number first.
     */
    public ErrorMessages2(VersionHeader2 h2, int j2, int j1, int j, int i1) {
        header = h2;
        majorVersion = j2;
        minorVersion = j1;
        revision = j;
        buildNumber = i1;
    }

    public static String unscramble(Object a) {
        int i = 2 ^ 5;
        i = i << 4 ^ (2 << 2 ^ 3);
        String a_ = (String) a;
        a = a_;
        int length = a_.length();
        char[] a1 = new char[length];
        int j = 4 << 4 ^ (2 << 2 ^ 3);
        int k = ((String) (a)).length() - 1;
        i = (3 ^ 5) << 4 ^ (2 ^ 5);
        // Walks from the last character toward index 0. Key i applies to the last position, key j
        // to the one before, and they alternate after that. Each step checks k first, so a string
        // of odd length stops after an i step.
        do {
            if (k < 0) {
                break;
            }
            int j1 = k;
            k--;
            a1[j1] = (char) (((String) (a)).charAt(j1) ^ i);
            if (k < 0) {
                break;
            }
            j1 = k;
            k--;
            a1[j1] = (char) (((String) (a)).charAt(j1) ^ j);
        } while (true);
        return new String(a1);
    }

    public void printReport(final PrintWriter out) {
        out.println("");
        out.println(Validate.K((Object) ""));
        // Each number appears twice. A build number of 255, for example, prints as 255 and as ff,
        // because Integer.toHexString uses lowercase with no prefix.
        out.println(Texts2.decode("") + buildNumber + Validate.K((Object) "")
                + Integer.toHexString(buildNumber) + Texts2.decode(""));
        out.println(Validate.K((Object) "") + majorVersion + Texts2.decode("")
                + Integer.toHexString(majorVersion) + Validate.K((Object) ""));
        out.println(Texts2.decode("") + minorVersion + Validate.K((Object) "")
                + Integer.toHexString(minorVersion) + Texts2.decode(""));
        out.println(Validate.K((Object) "") + revision + Texts2.decode("")
                + Integer.toHexString(revision) + Validate.K((Object) ""));
        out.println("");
        out.flush();
    }

    public void printToStdout() {
        // The writer is flushed but not closed, which leaves System.out open for later output.
        final PrintWriter out = new PrintWriter(System.out);
        printReport(out);
        out.flush();
    }

    public final VersionHeader2 header;

    //
// Fields
    //
    public final int buildNumber;
    public final int majorVersion;
    public final int minorVersion;
    public final int revision;

    /**
     * Returns its argument unchanged; message does the same.
     */
    public static String decode(String s) {
        return s;
    }

    public static String message(String s) {
        return s;
    }
}
