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
        CommandLineArgs command = new CommandLineArgs("exiftool").add("-s3").add("-ImageSize").add("${frame}");
        Map<String, Object> values = new HashMap<String, Object>();
        values.put("frame", frame);
        command.setValues(values);
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        Outcome outcome = new Outcome();

        new ComputationTask(new ComputationService(new ProcessLauncher(), dir, output), command, null, outcome).run();
        assertEquals(Integer.valueOf(0), outcome.exitValue);
        assertEquals("3x2", output.toString().trim());
    }

    @Test
    void aFailingToolOrAMissingFolderIsAnError(@TempDir File dir) throws Exception {
        Outcome failed = new Outcome();
        new ComputationTask(new ComputationService(new ProcessLauncher(), dir, new ByteArrayOutputStream()),
                new CommandLineArgs("false"), Collections.<String, String>emptyMap(), failed).run();
        assertEquals(1, failed.error.getExitValue());

        Outcome missing = new Outcome();
        new ComputationTask(new ComputationService(new ProcessLauncher(), new File(dir, "none"), new ByteArrayOutputStream()),
                new CommandLineArgs("true"), null, missing).run();
        assertTrue(missing.error != null && missing.exitValue == null);
    }
}
