/*
 * Checks how LeveledLogger builds a message before handing it to the subclass. Each % takes the
 * next argument, and an int array is spread over several placeholders. Arguments left over when
 * there are no placeholders are appended, %% gives a literal percent sign, and a trailing
 * Throwable is passed on as the cause. A call below the enabled level never reaches the subclass.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class LeveledLoggerTest {

    /** Keeps what reaches it from the error level up. */
    static final class Kept extends LeveledLogger {
        /**
         * Each line is stored as level:message, so the numeric levels 5 (error) and 7 (fatal) show
         * in the expected list.
         */
        final List<String> lines = new ArrayList<>();
        Throwable cause;

        public void logMessage(int level, Object message) {
            lines.add(level + ":" + message);
        }

        public void logMessageWithCause(int level, Object message, Throwable throwable) {
            logMessage(level, message);
            cause = throwable;
        }

        public boolean isLevelEnabled(int level) {
            // Error and above pass, so the debug call below is dropped before its message is
            // built.
            return level >= LEVEL_ERROR;
        }

        public void logRaw(String message) {
        }
    }

    @Test
    void formatsSpreadArraysAndPassATrailingThrowableOn() {
        Kept log = new Kept();
        // The array {3, 9} fills the first two placeholders and "clip" fills the third.
        log.log(LeveledLogger.LEVEL_ERROR, "frames % to % of %", new int[] { 3, 9 }, "clip");
        // With no placeholders the extra arguments are appended with no separator, which gives
        // "part2done".
        log.log(LeveledLogger.LEVEL_FATAL, (Object) "part", 2, "done");
        IOException failure = new IOException();
        // The last argument is a Throwable, so it goes to logMessageWithCause instead of a
        // placeholder.
        log.log(LeveledLogger.LEVEL_ERROR, "100%% of % lost", "frames", (Object) failure);
        // below the enabled level nothing is built
        log.log(LeveledLogger.LEVEL_DEBUG, "skipped %", "x");

        assertEquals(List.of("5:frames 3 to 9 of clip", "7:part2done", "5:100% of frames lost"), log.lines);
        // The cause passed on is the same instance given to log.
        assertSame(failure, log.cause);
    }
}
