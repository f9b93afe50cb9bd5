/*
 * Writes timestamped log entries to standard output and, once a file has been opened, to that file
 * as well. Every level method hands its message to writeEntry, which builds one text block, prints
 * it, and appends and flushes it to the shared static BufferedWriter when isLogOpen is true.
 * openLog must succeed before entries reach the file; entries logged earlier go to the console
 * only. The short-form methods near the end only forward to the log* methods and the open/close
 * methods.
 */
package solvazo;

import com.twelvemonkeys.lang.StringUtil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import unnamed.Wave;

public class Logger {
    private static FileWriter fileWriter = null;
    /**
     * Shared by every caller; DateTimeFormatter is immutable, so concurrent formatting in
     * writeEntry needs no locking of its own.
     */
    private static DateTimeFormatter timestampFormat = DateTimeFormatter.ofPattern(Wave.decode(""));

    /**
     * Null until openLog succeeds; isLogOpen reports only whether this is non-null.
     */
    private static BufferedWriter logWriter = null;

    public static void logDebug(String message) {
        writeEntry(message, StringUtil.K_21(""), null);
    }

    public static void logError(String message, Throwable t) {
        writeEntry(message, StringUtil.K_21(""), t);
    }

    public static void logWarning(String message) {
        writeEntry(message, Wave.decode(""), null);
    }

    public static void logInfo(String message) {
        writeEntry(message, StringUtil.K_21(""), null);
    }

    public static void logMessage(String message) {
        writeEntry(message, Wave.decode(""), null);
    }

    /**
     * new FileWriter(File) truncates an existing file, so each open starts the log empty. On
     * IOException the stack trace goes to stderr, false is returned and both writer fields keep
     * their previous values.
     */
    public static boolean openLog(String path) {
        File log = new File(path);

        try {
            fileWriter = new FileWriter(log);
            logWriter = new BufferedWriter(fileWriter);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Synchronized on the class, so entries from different threads reach the console and the file
     * whole, one after another. Layout: formatted timestamp, a separator, the level text, the
     * message and a newline, then one line per stack frame of t; the throwable's own message text
     * is not appended.
     */
    public static synchronized void writeEntry(String message, String level, Throwable t) {
        StringBuilder logEntry = new StringBuilder();
        LocalDateTime timestamp = LocalDateTime.now();
        logEntry.append(timestampFormat.format(timestamp));
        logEntry.append(Wave.decode(""));
        logEntry.append(level);
        logEntry.append(message);
        logEntry.append("\n");
        if (t != null) {
            for (StackTraceElement trace : t.getStackTrace()) {
                logEntry.append(trace.toString());
                logEntry.append("\n");
            }
        }

        // The console copy is printed before the file write, so it appears even when no file is
        // open or the write fails.
        System.out.print(logEntry.toString());

        try {
            if (isLogOpen()) {
                logWriter.append(logEntry);
                // Flushing after each entry puts it in the file at once instead of waiting for the
                // buffer to fill or for closeLog.
                logWriter.flush();
            }
        } catch (IOException e) {
            // A failed file write is reported on stdout plus a stack trace and not rethrown, so
            // callers never receive an IOException from logging.
            System.out.println(StringUtil.K_21(""));
            e.printStackTrace();
        }

    }

    /**
     * Closes the buffered writer, which flushes it, and then the FileWriter; logWriter stays
     * non-null, so isLogOpen still returns true afterwards.
     */
    public static void closeLog() {
        try {
            if (logWriter != null) {
                logWriter.close();
            }

            if (fileWriter != null) {
                fileWriter.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public static boolean isLogOpen() {
        return logWriter != null;
    }

    // short forms used across the program

    public static boolean init(String path) {
        return openLog(path);
    }

    public static void close() {
        closeLog();
    }

    public static boolean isWritable() {
        return isLogOpen();
    }

    public static void debug(String message) {
        logDebug(message);
    }

    public static void info(String message) {
        logInfo(message);
    }

    public static void notice(String message) {
        logMessage(message);
    }

    public static void warn(String message) {
        logWarning(message);
    }

    public static void error(String message) {
        // With no throwable, no stack-frame lines follow the message.
        logError(message, null);
    }

    public static void error(String message, Throwable t) {
        logError(message, t);
    }

    public static void logError(String message) {
        logError(message, null);
    }

    public static void logException(String message, Throwable t) {
        logError(message, t);
    }

    public static void exception(String message, Throwable t) {
        logError(message, t);
    }

    public static void log(String message) {
        logMessage(message);
    }

    public static void log(String message, Throwable t) {
        // The only short form that calls writeEntry directly instead of going through one of the
        // log* methods.
        writeEntry(message, Wave.decode(""), t);
    }

    public static void logOutput(String message) {
        logMessage(message);
    }
}
