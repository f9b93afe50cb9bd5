package unnamed;

import java.util.IllegalFormatException;
import java.util.logging.Level;

/**
 * A named logger of the image readers. The messages are format strings
 * ({@link String#format}) filled with the arguments; they go to the
 * java.util.logging logger of the same name, at a level that follows the
 * method: trace-like calls at FINEST, debug-like ones at FINE, info at INFO,
 * warnings at WARNING and errors at SEVERE.
 */
public final class Logger {

    private final java.util.logging.Logger delegate;

    private Logger(final String name) {
        delegate = java.util.logging.Logger.getLogger(name);
    }

    /**
     * Each call makes a new wrapper, but the java.util.logging logger under it is shared by name.
     */
    public static Logger getLogger(final String name) {
        return new Logger(name);
    }

    public static Logger get(final String name) {
        return getLogger(name);
    }

    public static Logger forName(final String name) {
        return getLogger(name);
    }

    private void write(final Level level, final String format, final Object... args) {
        // The level is checked first, so formatting is skipped for messages that would be dropped.
        if (!delegate.isLoggable(level)) {
            return;
        }
        // String.valueOf turns a null format into the text "null" instead of throwing.
        String message = String.valueOf(format);
        Throwable thrown = null;
        // With no arguments the pattern is not formatted, so a lone % stays as written.
        if (args != null && args.length > 0) {
            // A trailing Throwable is logged as the thrown and is still passed to String.format,
            // which ignores arguments it has no place for.
            if (args[args.length - 1] instanceof Throwable) {
                thrown = (Throwable) args[args.length - 1];
            }
            try {
                message = String.format(message, args);
            } catch (IllegalFormatException e) {
                final StringBuilder sb = new StringBuilder(message);
                for (final Object arg : args) {
                    sb.append(' ').append(arg);
                }
                message = sb.toString();
            }
        }
        // thrown stays null unless the last argument was a Throwable.
        delegate.log(level, message, thrown);
    }

    /**
     * trace and the methods up to logAttributes all log at FINEST.
     */
    public void trace(final String format, final Object... args) {
        write(Level.FINEST, format, args);
    }

    public void traceAt(final String format, final Object... args) {
        write(Level.FINEST, format, args);
    }

    /** A method was entered, with these arguments. */
    public void entry(final String format, final Object... args) {
        write(Level.FINEST, format, args);
    }

    public void logEntry(final String format, final Object... args) {
        write(Level.FINEST, format, args);
    }

    /** A method returns, with this result. */
    public void exit(final String format, final Object... args) {
        write(Level.FINEST, format, args);
    }

    public void logResult(final String format, final Object... args) {
        write(Level.FINEST, format, args);
    }

    public void logAttributes(final String format, final Object... args) {
        write(Level.FINEST, format, args);
    }

    /**
     * debug and its aliases through duration, and logFormat too, log at FINE.
     */
    public void debug(final String format, final Object... args) {
        write(Level.FINE, format, args);
    }

    public void d(final String format, final Object... args) {
        write(Level.FINE, format, args);
    }

    public void log(final String format, final Object... args) {
        write(Level.FINE, format, args);
    }

    public void begin(final String format, final Object... args) {
        write(Level.FINE, format, args);
    }

    public void record(final String format, final Object... args) {
        write(Level.FINE, format, args);
    }

    /** A timed step starts. */
    public void start(final String format, final Object... args) {
        write(Level.FINE, format, args);
    }

    /** A timed step ended, after the given time. */
    public void duration(final String format, final Object... args) {
        write(Level.FINE, format, args);
    }

    public void info(final String format, final Object... args) {
        write(Level.INFO, format, args);
    }

    public void warn(final String format, final Object... args) {
        write(Level.WARNING, format, args);
    }

    public void warning(final String format, final Object... args) {
        write(Level.WARNING, format, args);
    }

    public void error(final String format, final Object... args) {
        write(Level.SEVERE, format, args);
    }

    public void logFormat(final String format, final Object... args) {
        write(Level.FINE, format, args);
    }

    /** An exception was thrown in the named method. */
    public void logThrown(final String sourceMethod, final String message, final Throwable thrown) {
        if (delegate.isLoggable(Level.WARNING)) {
            // The logger's name is given as the source class; logp checks the level again.
            delegate.logp(Level.WARNING, delegate.getName(), sourceMethod, message, thrown);
        }
    }
}
