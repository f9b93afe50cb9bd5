package unnamed;

import java.awt.Color;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One section of a cell format: an optional colour in brackets, e.g.
 * {@code [Red]}, then the format itself. In the format {@code @} stands for
 * the text of the value, {@code 0 # . , %} and {@code E+} make a number
 * format, text in double quotes and characters after a backslash are
 * written as they stand; other bracketed parts (conditions) are skipped.
 */
public class FormatPart {

    /** One section; safe to use with {@link Pattern#COMMENTS}. */
    public static final Pattern PATTERN = Pattern.compile(
            "(?:\\[[^\\]]*\\])+(?:\"[^\"]*\"|\\\\.|[^;\"\\\\\\[])*"
            + "|(?:\"[^\"]*\"|\\\\.|[^;\"\\\\\\[])+");

    /**
     * Matches every bracketed part. Only colour names are used; the rest are dropped from the
     * body.
     */
    private static final Pattern BRACKET = Pattern.compile("\\[([^\\]]*)\\]");

    /**
     * Same order as COLORS; the two arrays are paired by index.
     */
    private static final String[] COLOR_NAMES = {
        "black", "blue", "cyan", "green", "magenta", "red", "white", "yellow"
    };

    private static final Color[] COLORS = {
        Color.BLACK, Color.BLUE, Color.CYAN, Color.GREEN, Color.MAGENTA, Color.RED, Color.WHITE, Color.YELLOW
    };

    private final Color color;
    private final String body;
    private final boolean text;
    private final DecimalFormat number;

    public FormatPart(String desc) {
        Color found = null;
        StringBuilder rest = new StringBuilder();
        Matcher m = BRACKET.matcher(desc);
        int end = 0;
        // The body keeps the text between brackets. If several brackets name a colour, the last
        // one wins.
        while (m.find()) {
            rest.append(desc, end, m.start());
            end = m.end();
            // The root locale keeps lower-casing the same whatever the default locale is.
            String name = m.group(1).trim().toLowerCase(Locale.ROOT);
            for (int i = 0; i < COLOR_NAMES.length; i++) {
                if (COLOR_NAMES[i].equals(name)) {
                    found = COLORS[i];
                }
            }
        }
        rest.append(desc.substring(end));
        this.color = found;
        this.body = rest.toString();
        this.text = isTextFormat(this.body);
        // Text, empty and General sections get no number format, and format falls back for them.
        this.number = this.text || this.body.trim().isEmpty() || this.body.trim().equalsIgnoreCase("general")
                ? null
                : new DecimalFormat(toDecimalPattern(this.body), DecimalFormatSymbols.getInstance(Locale.ROOT));
    }

    /** Formats the value; the result carries the colour of the section. */
    public NamedColor format(Object value) {
        String result;
        if (this.text) {
            // A null value puts empty text in place of each '@'.
            result = replaceAt(this.body, value == null ? "" : value.toString());
        } else if (this.number != null && value instanceof Number) {
            // Formatted as a double, so longs beyond 2^53 lose digits.
            result = this.number.format(((Number) value).doubleValue());
        } else if (value instanceof Number) {
            result = NumberFormats.DEFAULT.format(value);
        } else {
            result = value == null ? "" : value.toString();
        }
        return new NamedColor(true, result, this.color);
    }

    // '@' outside quotes makes a text format
    private static boolean isTextFormat(String s) {
        boolean quoted = false;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '"') {
                quoted = !quoted;
            } else if (c == '\\' && !quoted) {
                // Skips the escaped character, so \@ does not make a text format.
                i++;
            } else if (c == '@' && !quoted) {
                return true;
            }
        }
        return false;
    }

    // writes the value in place of each '@', the literals as they stand
    private static String replaceAt(String s, String value) {
        StringBuilder out = new StringBuilder();
        boolean quoted = false;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // The quote marks themselves are never written.
            if (c == '"') {
                quoted = !quoted;
            } else if (quoted) {
                out.append(c);
            } else if (c == '\\' && i + 1 < s.length()) {
                out.append(s.charAt(++i));
            } else if (c == '@') {
                out.append(value);
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }

    // the format as a DecimalFormat pattern: literals go in single quotes
    private static String toDecimalPattern(String s) {
        StringBuilder out = new StringBuilder();
        boolean quoted = false;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '"') {
                quoted = !quoted;
            } else if (quoted || (c == '\\' && i + 1 < s.length())) {
                char lit = quoted ? c : s.charAt(++i);
                out.append(lit == '\'' ? "''" : "'" + lit + "'");
            } else if (c == 'E' || c == 'e') {
                out.append('E');
                if (i + 1 < s.length() && (s.charAt(i + 1) == '+' || s.charAt(i + 1) == '-')) {
                    i++;
                }
            } else if ("0#.,%".indexOf(c) >= 0) {
                // '%' is kept, so DecimalFormat multiplies the value by 100.
                out.append(c);
            } else if (c == '\'') {
                // A single quote is doubled, which DecimalFormat reads as one literal quote.
                out.append("''");
            } else {
                out.append('\'').append(c).append('\'');
            }
        }
        return out.toString();
    }
}
