/*
 * Collects check failures as text messages under a report name and prints them. Each check returns
 * true on success. On failure it builds a message and passes it to addMessage. addMessage stores
 * the message and, when failOnError is set, also throws CodecException, so the first failure stops
 * the caller. print writes the name, then either a fixed line for an empty report or each message
 * numbered from 1; toString and printToStdout both reuse it.
 */
package unnamed;

import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;

public class Report {
    /**
     * Even when this is true, the message is stored before the exception is thrown.
     */
    private final boolean failOnError;
    /**
     * Messages in the order they were added.
     */
    private final ArrayList messages;
    private final String name;

    public void addMessageWithValue(String label, int value) throws CodecException {
        this.addMessage(new StringBuffer().append(label).append("").append(this.formatValue(value)).toString());
    }

    private String formatValue(int value) {
        // Shows the decimal value, then its hex form: 255 gives 255 and ff; -1 gives -1 and
        // ffffffff.
        return new StringBuffer().append(value).append(Wave.decode("")).append(Integer.toHexString(value)).append(TextCipher.decode(""))
                .toString();
    }

    public Report(String name) {
        this.messages = new ArrayList();
        this.name = name;
        this.failOnError = false;
    }

    public boolean checkEquals(String label, int expected, int actual) throws CodecException {
        // A one-element allowed list, so the failure text has the same format as checkInArray.
        return this.checkInArray(label, new int[]{expected}, actual);
    }

    public boolean checkBytes(String label, byte[] expected, byte[] actual) throws CodecException {
        // A length mismatch is reported on its own, without comparing contents.
        if (expected.length != actual.length) {
            this.addMessage(new StringBuffer().append(label).append("")
                    .append(Wave.decode(""))
                    .append(expected.length).append(TextCipher.decode("")).append(actual.length)
                    .append(Wave.decode("")).toString());
            return false;
        } else {
            for (int i = 0; i < expected.length; ++i) {
                // Stops at the first differing index, so only one mismatch is reported. Bytes
                // widen as signed, so 0xFF prints as -1.
                if (expected[i] != actual[i]) {
                    this.addMessage(new StringBuffer().append(label).append("")
                            .append(TextCipher.decode(""))
                            .append(this.formatValue(expected[i])).append(Wave.decode("")).append(this.formatValue(actual[i]))
                            .append(TextCipher.decode("")).toString());
                    return false;
                }
            }

            return true;
        }
    }

    public boolean checkInArray(String label, int[] allowed, int actual) throws CodecException {
        // Linear search; an empty allowed array always fails.
        for (int i = 0; i < allowed.length; ++i) {
            if (actual == allowed[i]) {
                return true;
            }
        }

        StringBuffer text = new StringBuffer();
        text.append(new StringBuffer().append(label).append("")
                .append(Wave.decode("")).toString());
        if (allowed.length > 1) {
            text.append("");
        }

        for (int i = 0; i < allowed.length; ++i) {
            // The separator goes before every value except the first.
            if (i > 0) {
                text.append(TextCipher.decode(""));
            }

            text.append(this.formatValue(allowed[i]));
        }

        if (allowed.length > 1) {
            text.append("");
        }

        text.append(new StringBuffer().append(Wave.decode("")).append(this.formatValue(actual))
                .append(TextCipher.decode("")).toString());
        this.addMessage(text.toString());
        return false;
    }

    public static final Report create() {
        // Factory for a report that only collects messages and never throws.
        return new Report(TextCipher.decode(""), false);
    }

    public void print(PrintWriter writer) {
        writer.println((new StringBuffer()).append(Wave.decode("")).append(this.name).toString());
        if (this.messages.size() == 0) {
            writer.println(TextCipher.decode(""));
        } else {
            for (int i = 0; i < this.messages.size(); ++i) {
                // Each line starts with a tab and a number counting from 1.
                writer.println((new StringBuffer()).append("\t").append(i + 1).append("").append(this.messages.get(i)).toString());
            }
        }

        writer.println("");
        // The flush is needed because printToStdout and toString wrap their targets in new
        // PrintWriters that are not kept.
        writer.flush();
    }

    public boolean checkRange(String label, int min, int max, int actual) throws CodecException {
        // Both bounds are inclusive: with min 1 and max 10, both 1 and 10 pass and 11 fails.
        if (actual >= min && actual <= max) {
            return true;
        } else {
            this.addMessage(new StringBuffer().append(label).append("").append(Wave.decode("")).append(min)
                    .append(TextCipher.decode("")).append(actual).append(Wave.decode("")).append(max)
                    .append(TextCipher.decode("")).toString());
            return false;
        }
    }

    public Report(String name, boolean failOnError) {
        this.messages = new ArrayList();
        this.name = name;
        this.failOnError = failOnError;
    }

    public String toString() {
        StringWriter buffer = new StringWriter();
        PrintWriter writer = new PrintWriter(buffer);
        this.print(writer);
        return buffer.getBuffer().toString();
    }

    public void printToStdout() {
        this.print(new PrintWriter(new OutputStreamWriter(System.out)));
    }

    public void addMessage(String message) throws CodecException {
        this.messages.add(message);
        if (this.failOnError) {
            throw new CodecException(message);
        }
    }

    // XORs characters from the end with two alternating keys
    public static String decodeString(Object input) {
        int unusedKey = 4 << 4 ^ (2 ^ 5);
        // Input must be a String: any other type throws ClassCastException, and null throws
        // NullPointerException at length().
        String text = (String) input;
        input = text;
        int length = text.length();
        char[] chars = new char[length];
        int secondKey = (2 ^ 5) << 4 ^ 3;
        int next;
        int current = next = length - 1;
        int firstKey = 4 << 4 ^ 1 << 1;
        for (; current >= 0; current = next) {
            int first = next;
            char ch = ((String) input).charAt(first);
            next--;
            // Keys alternate counting from the end: the last character uses firstKey, the one
            // before it secondKey, and so on; length 3 uses firstKey at indexes 2 and 0 and
            // secondKey at 1.
            chars[first] = (char) (ch ^ firstKey);
            // Odd lengths exit here after index 0; even lengths exit through the loop test.
            if (next < 0) {
                break;
            }
            int second = next;
            next--;
            chars[second] = (char) (((String) input).charAt(second) ^ secondKey);
        }
        return new String(chars);
    }
}
