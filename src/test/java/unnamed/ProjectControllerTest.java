/*
 * Drives ProjectController's analyze and deflicker on a PhotoList in which frames of status 4
 * serve as key frames; deflicker writes exposure values and updates measured luminance and
 * deflicker target. Also tests keyframeCurve, which joins key frame levels by straight lines and
 * holds them flat beyond the first and last key.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import solvazo.photo.PhotoAdjustments;
import solvazo.photo.PhotoList;

// the deflicker engine: frames are measured, then corrected onto the line through the key frames
class ProjectControllerTest {

    @Test
    void measuresAndCorrectsAFlickeringFrameOntoTheKeyFrames(@TempDir Path dir) throws Exception {
        PhotoList list = new PhotoList();
        int[] grey = {0x40, 0x80, 0x40};
        for (int i = 0; i < grey.length; i++) {
            BufferedImage image = new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 2; x++) {
                for (int y = 0; y < 2; y++) {
                    // Multiplying by 0x010101 copies the grey level into red, green and blue.
                    image.setRGB(x, y, grey[i] * 0x010101);
                }
            }
            File file = dir.resolve("frame" + i + ".png").toFile();
            ImageIO.write(image, "png", file);
            PhotoAdjustments photo = new PhotoAdjustments(dir.toString());
            photo.setFile(file);
            photo.setPhotoList(list);
            list.add(photo);
        }
        // Status 4 makes frames 0 and 2 key frames, both at 0x40, so the line through them puts
        // frame 1's target at 0x40.
        list.get(0).setStatus(4);
        list.get(2).setStatus(4);
        ProjectController controller = new ProjectController(null);
        int[] all = {0, 1, 2};
        controller.analyze(all, false, true, list, false, 0.5);
        // 0 to 1, the units in which the charts draw the luminance and the deflicker target
        assertEquals(0x80 / 255.0, list.get(1).getMeanLuminance(), 1e-6);

        controller.deflicker(all, false, true, list, false, 0.01f, 0.5);
        assertEquals(0.0, list.get(0).getExposureValue(), 1e-9);
        // Halving the level from 0x80 to 0x40 is one stop down, -1 EV.
        assertEquals(-1.0, list.get(1).getExposureValue(), 1e-9);
        assertEquals(0x40 / 255.0, list.get(1).getMeanLuminance(), 1e-6);
        assertEquals(0x40 / 255.0, list.get(1).getDeflickerTarget(), 1e-6);

        // a second pass finds nothing left to correct
        controller.deflicker(all, false, true, list, false, 0.01f, 0.5);
        // The exposure stays at -1 rather than moving by another stop.
        assertEquals(-1.0, list.get(1).getExposureValue(), 1e-9);
    }

    @Test
    void withoutKeyFramesTheFlickerIsSmoothedAwayAndUnmeasuredFramesAreLeft() throws Exception {
        PhotoList list = new PhotoList();
        for (int i = 0; i < 9; i++) {
            PhotoAdjustments p = new PhotoAdjustments("");
            // Frame 8 gets no luminance, and deflicker leaves its exposure null.
            if (i != 8) {
                p.setMeanLuminance(Double.valueOf(i % 2 == 0 ? 100.0 : 200.0));
            }
            list.add(p);
        }
        new ProjectController(null).deflicker(new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8}, false, true, list, false, 0.01f, 0.1);
        double even = list.get(4).getMeanLuminance();
        double odd = list.get(5).getMeanLuminance();
        // With no key frames the target smooths the alternating levels, bringing 100 and 200
        // within a ratio of 1.2.
        assertEquals(true, odd / even < 1.2, even + " " + odd);
        // Dim even frames are raised and bright odd frames lowered.
        assertEquals(true, list.get(4).getExposureValue() > 0 && list.get(5).getExposureValue() < 0);
        assertEquals(null, list.get(8).getExposureValue());
    }

    @Test
    void theDeflickerValueIsTheMeasuredLevelBesideItsTarget() throws Exception {
        PhotoList list = new PhotoList();
        double[] levels = {0.25, 0.5, 0.25};
        for (double level : levels) {
            PhotoAdjustments p = new PhotoAdjustments("");
            p.setMeanLuminance(Double.valueOf(level));
            list.add(p);
        }
        list.get(0).setStatus(4);
        list.get(2).setStatus(4);
        // Frames 0 and 2 at 0.25 are keys, so frame 1's target is 0.25 while its value keeps the
        // measured 0.5.
        new ProjectController(null).deflicker(new int[]{0, 1, 2}, false, true, list, false, 0.01f, 0.5);
        // the charts draw value and target on one scale; DeflickerAction takes their difference as the flicker
        assertEquals(0.5, list.get(1).getDeflickerValue(), 1e-9);
        assertEquals(0.25, list.get(1).getDeflickerTarget(), 1e-9);
    }

    @Test
    void keyFramesAreJoinedByStraightLines() {
        PhotoList list = new PhotoList();
        for (int i = 0; i < 5; i++) {
            list.add(new PhotoAdjustments(""));
        }
        list.get(1).setStatus(4);
        list.get(3).setStatus(4);
        boolean[] known = {true, true, true, true, true};
        // Key frames 1 and 3 hold 2 and 4; the values of the other frames are ignored.
        double[] target = ProjectController.keyframeCurve(new int[]{0, 1, 2, 3, 4}, list,
                new double[]{9, 2, 9, 4, 9}, known);
        // Before the first key the curve holds its level, 2.
        assertEquals(2.0, target[0]);
        // Midway between the keys, (2 + 4) / 2 = 3.
        assertEquals(3.0, target[2], 1e-12);
        // After the last key it holds 4.
        assertEquals(4.0, target[4]);
    }
}
