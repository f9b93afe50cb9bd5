/*
 * Builds a compound file holding a directory Sub that contains the 3-byte stream Inner, and writes
 * it to a temporary file. DumpTool.main is then run on that path while System.out is captured. The
 * test checks that each name is indented two spaces per level of depth and that the stream's byte
 * count is printed.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DumpToolTest {

    @Test
    void dumpsEachEntryIndentedBelowItsDirectory(@TempDir Path dir) throws IOException {
        CodestreamReader file = new CodestreamReader();
        Directory sub = (Directory) file.getDecoder().createDirectory("Sub");
        sub.createStream("Inner", new ByteArrayInputStream(new byte[] {1, 2, 3}));
        Path path = dir.resolve("test.cfb");
        try (OutputStream out = new FileOutputStream(path.toFile())) {
            file.write(out);
        }

        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        PrintStream before = System.out;
        // Autoflush is on so every printed line reaches the buffer, and the finally block puts the
        // real System.out back even if main throws.
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            DumpTool.main(new String[] {path.toString()});
        } finally {
            System.setOut(before);
        }

        String text = printed.toString("UTF-8");
        // Sub sits at depth one with two spaces, and Inner at depth two with four.
        assertTrue(text.contains("\n  Sub\n"), text);
        assertTrue(text.contains("\n    Inner\n"), text);
        assertTrue(text.contains("Inner: 3 bytes"), text);
    }
}
