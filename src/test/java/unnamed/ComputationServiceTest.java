package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// an outside tool run in the background: its command line with the values put in, its output and how it ended
class ComputationServiceTest {

    /**
     * Keeps whichever callback fired; the field of the other one stays null.
     */
    private static class Outcome implements ResultCallback {
        Integer exitValue;
        ComputationException error;

        public void onResult(int exitValue) {
            this.exitValue = exitValue;
        }

        public void onError(ComputationException e) {
            this.error = e;
        }
    }

    @Test
    void runsExifToolOnTheFrameAndCollectsItsOutput(@TempDir File dir) throws Exception {
        File frame = new File(dir, "frame.png");
        ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", frame);
        // ${frame} is replaced from the values map with the frame file.
        CommandLineArgs command = new CommandLineArgs("exiftool").add("-s3").add("-ImageSize").add("${frame}");
        Map<String, Object> values = new HashMap<String, Object>();
        values.put("frame", frame);
        command.setValues(values);
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        Outcome outcome = new Outcome();

        // execute runs in the background; join waits up to 20 seconds so the callbacks have fired
        // before the asserts.
        new ComputationService(new ProcessLauncher(), dir, output).execute(command, null, outcome).join(20000L);
        assertEquals(Integer.valueOf(0), outcome.exitValue);
        // -s3 prints the value alone, so the output is just the size of the 3 by 2 frame.
        assertEquals("3x2", output.toString().trim());
    }

    @Test
    void aFailingToolOrAMissingFolderIsAnError(@TempDir File dir) throws Exception {
        Outcome failed = new Outcome();
        new ComputationService(new ProcessLauncher(), dir, new ByteArrayOutputStream())
                .execute(new CommandLineArgs("false"), Collections.<String, String>emptyMap(), failed)
                .join(20000L);
        // A nonzero exit arrives through onError, with the exit value kept on the exception.
        assertEquals(1, failed.error.getExitValue());

        Outcome missing = new Outcome();
        // A working folder that does not exist fails before any exit value, so onResult never
        // fires.
        new ComputationService(new ProcessLauncher(), new File(dir, "none"), new ByteArrayOutputStream())
                .execute(new CommandLineArgs("true"), null, missing).join(20000L);
        assertTrue(missing.error != null && missing.exitValue == null);
    }
}
