package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Debug output of the codecs: names and values as they are read or written,
 * and the errors met on the way. Written at FINE level (SEVERE for errors)
 * to the "unnamed.Log" logger, so it shows only when that level is enabled.
 */
public final class Log {

    /**
     * The handlers must also let FINE through, not just this logger, for debug lines to show.
     */
    private static final Logger LOGGER = Logger.getLogger(Log.class.getName());

    private Log() {
    }

    private static void fine(final String text) {
        LOGGER.log(Level.FINE, text);
    }

    /** Starts a new group of lines. */
    public static void begin() {
        // An empty FINE line separates one group from the next.
        fine("");
    }

    public static void debug(final String message) {
        fine(message);
    }

    public static void debug(final String name, final Object value) {
        // Name and value are joined with no separator, so the name carries its own: "width=" and
        // 640 give width=640.
        fine(name + value);
    }

    public static void info(final String message) {
        LOGGER.log(Level.INFO, message);
    }

    public static void log(final String name, final Object value) {
        fine(name + value);
    }

    public static void logValue(final String name, final Object value) {
        fine(name + value);
    }

    public static void logObject(final String name, final Object value) {
        // The type sits between name and value with no separator: "x=" and 5 give
        // x=java.lang.Integer5.
        fine(name + describe(value) + value);
    }

    public static void record(final String name, final Object value) {
        fine(name + value);
    }

    public static void recordString(final String name, final String value) {
        fine(name + value);
    }

    public static void recordObject(final String name, final Object value) {
        fine(name + describe(value) + value);
    }

    public static void write(final String name, final Object value) {
        fine(name + value);
    }

    public static void logError(final String message) {
        LOGGER.log(Level.SEVERE, message);
    }

    public static void error(final Throwable e) {
        // A null message is logged as the text "null"; the throwable is attached for its stack
        // trace.
        LOGGER.log(Level.SEVERE, String.valueOf(e.getMessage()), e);
    }

    public static void logException(final Throwable e) {
        LOGGER.log(Level.SEVERE, String.valueOf(e.getMessage()), e);
    }

    public static void logThrowable(final Throwable e) {
        logException(e);
    }

    /** Reports an error met by the given class. */
    public static void report(final Class<?> source, final Throwable e) {
        // The class name is the message, so source must not be null.
        LOGGER.log(Level.SEVERE, source.getName(), e);
    }

    /** Describes the type of a value: its class name, or "null". */
    public static String describe(final Object value) {
        if (value == null) {
            return "null";
        }
        return value.getClass().getName();
    }
}
