/*
 * Runs ffmpeg through ProcessLauncher to turn three PNG frames into a video, then checks the
 * result with ffprobe, so both tools must be on the path.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// the launcher of the outside tools: ffmpeg started through it renders the frames into a video
class ProcessLauncherTest {

    @Test
    void startsFfmpegWhichRendersTheFramesIntoAVideo(@TempDir File dir) throws Exception {
        for (int i = 1; i <= 3; i++) {
            ImageIO.write(new BufferedImage(32, 16, BufferedImage.TYPE_INT_RGB), "png", new File(dir, "frame" + i + ".png"));
        }
        // -nostdin keeps ffmpeg off the console, -y overwrites an existing output and -v error
        // limits its log to errors.
        CommandLineArgs command = new CommandLineArgs("ffmpeg").add("-nostdin").add("-y").add("-v").add("error")
                .add("-framerate").add("5").add("-i").add("${dir}/frame%d.png").add("-c:v").add("mpeg4")
                .add("${dir}/out.avi");
        // Supplies the value for ${dir} in the arguments.
        command.setValues(Collections.singletonMap("dir", dir));

        Process ffmpeg = new ProcessLauncher().launch(command, Collections.<String, String>emptyMap());
        // A nonzero exit fails with ffmpeg's error output as the message.
        assertEquals(0, ffmpeg.waitFor(), new String(ffmpeg.getErrorStream().readAllBytes(), StandardCharsets.UTF_8));

        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "v:0", "-count_frames",
                "-show_entries", "stream=width,height,nb_read_frames", "-of", "csv=p=0",
                new File(dir, "out.avi").getPath()).start();
        // csv=p=0 prints bare values: width, height and decoded frame count.
        String info = new String(probe.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
        assertEquals(0, probe.waitFor());
        assertEquals("32,16,3", info);
    }
}
