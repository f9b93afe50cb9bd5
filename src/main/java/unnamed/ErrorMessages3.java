package unnamed;

import java.text.MessageFormat;

/**
 * Messages of the expression evaluator: fills the arguments into a message
 * pattern.
 */
public final class ErrorMessages3 {
    private ErrorMessages3() {
    }

    /**
     * Fills the arguments into the pattern; a pattern that MessageFormat
     * rejects is given back as it is, followed by the arguments.
     */
    public static String format(String pattern, Object... args) {
        // Without arguments the pattern is not parsed, so quotes and braces are kept as written.
        if (args == null || args.length == 0) {
            return pattern;
        }
        try {
            return MessageFormat.format(pattern, args);
        } catch (IllegalArgumentException e) {
            StringBuilder sb = new StringBuilder(pattern);
            for (Object arg : args) {
                // For example, "{x}" with the argument 1 gives "{x} 1".
                sb.append(' ').append(arg);
            }
            return sb.toString();
        }
    }

    public static String decode(String s) {
        return s;
    }
}
