/*
 * Runs the video render of ListOwner through the ffmpeg and ffprobe executables found on the path
 * and probes the output. It checks the size, the counted frames and the duration the speed gives.
 * It also checks how output names are built from the render settings and how a numbered frame
 * sequence is checked for gaps.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import solvazo.settings.RenderPreset;

// the video render: the frames of a folder through ffmpeg, scaled and cropped as the render settings say
class ListOwnerTest {

    /**
     * ffmpeg and ffprobe must be runnable from the path, or the render and the probe fail.
     */
    @Test
    void rendersTheFramesIntoACroppedScaledVideo(@TempDir File dir) throws Exception {
        // Three 64x32 frames that differ only in which pixel of the top row is white.
        File[] frames = new File[3];
        for (int i = 0; i < frames.length; i++) {
            BufferedImage image = new BufferedImage(64, 32, BufferedImage.TYPE_INT_RGB);
            image.setRGB(i, 0, 0xFFFFFF);
            frames[i] = new File(dir, "frame" + i + ".png");
            ImageIO.write(image, "png", frames[i]);
        }
        // Five frames a second, an mpeg4 encoder and yuv420p sampling.
        RenderPreset preset = new RenderPreset();
        preset.setFrameRate("5");
        preset.setEncoder("mpeg4");
        preset.setSubSampling("yuv420p");
        File video = new File(dir, "out.avi");

        // With the arguments 16, 1.0f and 50 the 64x32 frames come out 16 by 16, and a zero exit
        // code means ffmpeg succeeded.
        int exit = new ListOwner().runRender("ffmpeg", frames, video.getPath(), preset, 16, 1.0f, 50);
        assertEquals(0, exit);
        // ffprobe counts the frames of the first video stream and prints width, height and frame
        // count as one CSV line with no section name.
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "v:0", "-count_frames",
                "-show_entries", "stream=width,height,nb_read_frames", "-of", "csv=p=0", video.getPath()).start();
        String info = new String(probe.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
        assertEquals(0, probe.waitFor());
        // The video is 16 by 16 and keeps all three frames.
        assertEquals("16,16,3", info);

        // a tool that can't be run gives -1
        assertEquals(-1, new ListOwner().runRender(new File(dir, "none").getPath(), frames, video.getPath(), preset, 0, null, 50));
    }

    // the speed of the render settings gives the video the length the render dialog shows: frames / (rate * speed)
    @Test
    void theSpeedShortensOrStretchesTheVideo(@TempDir File dir) throws Exception {
        // Four plain 16x16 frames.
        File[] frames = new File[4];
        for (int i = 0; i < frames.length; i++) {
            frames[i] = new File(dir, "frame" + i + ".png");
            ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "png", frames[i]);
        }
        RenderPreset preset = new RenderPreset();
        preset.setFrameRate("5");
        preset.setEncoder("mpeg4");
        preset.setSubSampling("yuv420p");
        // At 5 frames a second, a speed of 2 gives 4 / (5 * 2) = 0.4 s, or 2 frames, and a speed
        // of 0.5 gives 4 / (5 * 0.5) = 1.6 s, or 8 frames. The output rate stays 5, so frames are
        // dropped or repeated to fill the length.
        String[] expected = {"0.400000,2", "1.600000,8"};
        float[] speeds = {2f, 0.5f};
        for (int i = 0; i < speeds.length; i++) {
            // The same preset is reused, so only the speed changes between the two renders.
            preset.setSpeed(speeds[i]);
            // Each speed writes a video of its own, so the probes do not mix.
            File video = new File(dir, "out" + i + ".avi");
            assertEquals(0, new ListOwner().runRender("ffmpeg", frames, video.getPath(), preset, 0, null, 50));
            Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "v:0", "-count_frames",
                    "-show_entries", "stream=duration,nb_read_frames", "-of", "csv=p=0", video.getPath()).start();
            String info = new String(probe.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
            assertEquals(0, probe.waitFor());
            assertEquals(expected[i], info, "speed " + speeds[i]);
        }
    }

    // the video is named after the folder and the render settings; empty settings leave no tag
    @Test
    void theVideoIsNamedAfterTheFolderAndTheSettings() {
        String name = ListOwner.buildFileName("seq", "mpeg4", "yuv420p", "", null, ListOwner.resolutionTag(1080), "25",
                null, ListOwner.motionBlurTag(false, 3), "", ListOwner.copyrightTag(false));
        // the extension after the dot is a hidden string
        assertTrue(name.startsWith("seq_mpeg4_yuv420p_1080_25."), name);
        // With every setting empty, the name is just the folder name before the dot.
        assertTrue(ListOwner.buildFileName("seq", "", "", "", "", "", "", "", "", "", "").startsWith("seq."));
    }

    @Test
    void aSequenceIsBrokenByAMissingNumber() {
        ListOwner owner = new ListOwner();
        // The numbers 9, 10 and 11 follow on even where the digits roll over, so the sequence is
        // whole.
        assertTrue(owner.checkSequence(new File[]{new File("a_0009.jpg"), new File("a_0010.jpg"), new File("a_0011.jpg")}));
        // Number 10 is missing, so the sequence is broken.
        assertFalse(owner.checkSequence(new File[]{new File("a_0009.jpg"), new File("a_0011.jpg")}));
    }
}
