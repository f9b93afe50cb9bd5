/*
 * Feeds two lines of tool error output through ExifToolErrorReader.run and checks that both lines
 * end up in the log file.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import solvazo.Logger;

class ExifToolErrorReaderTest {

    @Test
    void logsEachLineThatExiftoolWritesToItsErrorStream(@TempDir Path dir) throws Exception {
        Path log = dir.resolve("log.txt");
        // The log is global: it is opened before the reader runs and closed in finally, so the
        // file is closed even when run throws.
        Logger.openLog(log.toString());
        try {
            new ExifToolErrorReader(new BufferedReader(new StringReader("Error: File not found - a.jpg\nWarning: bad tag\n"))).run();
        } finally {
            Logger.closeLog();
        }
        String text = Files.readString(log);
        // The log text is the failure message, so a failing check shows what was written.
        assertTrue(text.contains("Error: File not found - a.jpg"), text);
        assertTrue(text.contains("Warning: bad tag"), text);
    }
}
