package solvazo.photo;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.adobe.internal.xmp.XMPConst;
import com.adobe.internal.xmp.XMPMeta;
import com.adobe.internal.xmp.XMPMetaFactory;

import unnamed.HistogramChart;
import unnamed.ParamFiles;

// the chart of the side panel (ImagePanel) is fed from these members
class PhotoAdjustmentsTest {

    @Test
    void histogramCountsTheLevelsOfTheLoadedPreview(@TempDir Path dir) throws Exception {
        // A 4x3 image: the left two columns are 0xFF0080, the right two 0x00FF80. That gives 6
        // pixels at red 255, 6 at red 0, 6 at green 255, and all 12 at blue 0x80.
        BufferedImage image = new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 4; x++) {
            for (int y = 0; y < 3; y++) {
                image.setRGB(x, y, x < 2 ? 0xFF0080 : 0x00FF80);
            }
        }
        File file = dir.resolve("frame.png").toFile();
        // PNG is lossless, so the read-back levels are exactly the ones set.
        ImageIO.write(image, "png", file);
        PhotoAdjustments photo = new PhotoAdjustments(dir.toString());
        // A frame counts as empty until a preview is loaded.
        assertTrue(photo.isEmpty());
        photo.setFile(file);
        photo.loadPreview(new PhotoList(), 0, true, false);

        assertTrue(photo.hasHistogram());
        assertFalse(photo.isEmpty());
        int[][] counts = photo.getHistogramData();
        assertEquals(6, counts[0][255]);
        assertEquals(6, counts[0][0]);
        assertEquals(6, counts[1][255]);
        assertEquals(12, counts[2][0x80]);
    }

    // ProcessAllTask processes each frame of the window: its preview is read and measured
    @Test
    void processMeasuresTheFramesLuminance(@TempDir Path dir) throws Exception {
        // One white pixel among three black ones: the mean is 1/4 = 0.25.
        BufferedImage image = new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, 0xFFFFFF);
        File file = dir.resolve("frame.png").toFile();
        ImageIO.write(image, "png", file);
        PhotoList frames = new PhotoList();
        PhotoAdjustments photo = new PhotoAdjustments(dir.toString());
        photo.setFile(file);
        photo.setPhotoList(frames);
        frames.add(photo);

        photo.process();
        // in the charts' units, 0 to 1 (TimelapsePreviewPanel draws it as a part of the chart's height)
        assertEquals(0.25, photo.getMeanLuminance(), 1e-9);
        assertTrue(photo.hasCurve());
    }

    // the frame's EXIF capture time fills its date and time columns (WriteFileTask reads it so)
    @Test
    void metadataGivesTheCaptureDateAndTime(@TempDir Path dir) throws Exception {
        File file = dir.resolve("frame.jpg").toFile();
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "jpg", file);
        // start() throws if exiftool is not on the PATH; exit code 0 means the tag was written.
        Process p = new ProcessBuilder("exiftool", "-q", "-overwrite_original", "-DateTimeOriginal=2021:06:30 21:15:07",
                file.getPath()).redirectErrorStream(true).start();
        assertEquals(0, p.waitFor());
        PhotoAdjustments photo = new PhotoAdjustments(dir.toString());
        photo.setFile(file);
        photo.loadMetadata(new PhotoList(), null, true);

        // in the XMP form, with the dashes that the date-prefix renaming cuts its yyyy-MM-dd_HHmmss prefix from
        assertEquals("2021-06-30T21:15:07", photo.getDateTaken());
        assertEquals("2021-06-30", photo.getValue(PhotoAdjustments.CAPTURE_DATE_COLUMN));
        assertEquals("21:15:07", photo.getValue(PhotoAdjustments.CAPTURE_TIME_COLUMN));
        // SimpleDateFormat parses in the default time zone, so the capture time is compared as
        // local time.
        assertEquals(new java.text.SimpleDateFormat("yyyy:MM:dd HH:mm:ss").parse("2021:06:30 21:15:07"), photo.getCaptureTime());
    }

    // a frame of a folder, its sidecar named as createPhoto names it (its extension is a hidden string)
    private static PhotoAdjustments frameNamedForItsSidecar(Path dir) throws Exception {
        File image = dir.resolve("frame.jpg").toFile();
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "jpg", image);
        PhotoAdjustments photo = new PhotoAdjustments(dir.toString());
        photo.setFile(image);
        // The target name has no extension; the sidecar is written to the file "frame" in the same
        // folder.
        photo.setTargetFileName("frame");
        return photo;
    }

    // saving all (SolvaZoMain.convertPhoto) converts each changed frame, then reads its target back to see it was written
    @Test
    void convertWritesTheSettingsToTheTargetFile(@TempDir Path dir) throws Exception {
        PhotoAdjustments photo = frameNamedForItsSidecar(dir);
        File image = photo.getFile();
        XMPMeta settings = XMPMetaFactory.create();
        settings.setProperty(XMPConst.NS_XMP, "Label", "keyframe");
        photo.setSettingsDocument(settings);

        photo.convert(new PhotoList(), null, true);
        // Puts the image's time 10 000 ms before the target's, so the target is the newer of the
        // two when they are matched.
        image.setLastModified(dir.resolve("frame").toFile().lastModified() - 10000);
        assertTrue(ParamFiles.matches(image, photo.getXmp()));
        assertEquals("keyframe", ParamFiles.load(image).getPropertyString(XMPConst.NS_XMP, "Label"));
    }

    // convertPhoto loads the settings of a frame that has none (as WriteFileTask does), converts it, and files it as
    // failed unless the document it holds is the one read back: a frame without a sidecar is saved with its values
    @Test
    void frameWithoutSidecarIsConvertedIntoTheDocumentItReloaded(@TempDir Path dir) throws Exception {
        PhotoAdjustments photo = frameNamedForItsSidecar(dir);
        File image = photo.getFile();
        // Set before the reload; a frame without a sidecar must keep this value through reloadXmp
        // and convert.
        photo.setValue(PhotoAdjustments.rangeStart, Double.valueOf(0.7));

        photo.reloadXmp(new PhotoList());
        XMPMeta xmpFile = photo.getXmp();
        photo.convert(new PhotoList(), null, true);
        image.setLastModified(dir.resolve("frame").toFile().lastModified() - 10000);
        // The null check comes first, so a missing document fails the assertion instead of
        // throwing.
        assertTrue(xmpFile != null && ParamFiles.matches(image, xmpFile));
        assertEquals(0.7, photo.getValue(PhotoAdjustments.rangeStart));
    }

    // CropWorker stores the measured luminance as the highlight value, its twin ThumbnailTask as the luminance
    // value, and PhotoProcessWorker clears what ThumbnailTask stored through setHighlightValue: one value, which
    // the table's value column (PhotoTableModel.COL_VALUE, read through getValueA) shows
    @Test
    void bothMeasuringWorkersFillTheTablesValueColumn() {
        PhotoAdjustments photo = new PhotoAdjustments("");
        photo.setHighlightValue(0.8);
        assertEquals(0.8, photo.getValueA());
        photo.setLuminanceValueBoxed(0.6);
        // The cast picks the boxed overload, so null can be passed. After luminance was set,
        // clearing the highlight empties the one shared value.
        photo.setHighlightValue((Double) null);
        assertEquals(null, photo.getValueA());
    }

    // RenderAllTask copies each photo's saved values back onto it (applyParams, keeping it changed), then updates it:
    // the update keeps the values and that they are still to be saved
    @Test
    void updateAfterValuesWereCopiedKeepsThemToSave() throws Exception {
        PhotoAdjustments photo = new PhotoAdjustments("");
        photo.setXmp(XMPMetaFactory.create());
        photo.setValue(PhotoAdjustments.rangeStart, Double.valueOf(0.7));
        // Changed, as applyParams leaves a frame.
        photo.setModified(true);

        photo.update();
        assertEquals(0.7, photo.getValue(PhotoAdjustments.rangeStart));
        assertTrue(photo.needsConversion());
        // The update marks the preview for redrawing while the values stay to be saved.
        assertFalse(photo.isImageCurrent());
    }

    @Test
    void chartModeFollowsTheFramesValues() {
        PhotoAdjustments photo = new PhotoAdjustments("");
        // A fresh frame has no curve until a luminance is set.
        assertFalse(photo.hasCurve());
        photo.setMeanLuminance(0.5);
        assertTrue(photo.hasCurve());
        assertEquals(PhotoAdjustments.CHART_CURVE, photo.getChartMode());
        // A deflicker value switches the mode from curve to deflicker.
        photo.setDeflickerValueBoxed(0.1);
        assertEquals(PhotoAdjustments.CHART_DEFLICKER, photo.getChartMode());
    }

    @Test
    void chartTakesTheWindowOfFramesAndValues() {
        PhotoList frames = new PhotoList();
        double[] lum = {0.2, 0.4, 0.6};
        for (double v : lum) {
            PhotoAdjustments p = new PhotoAdjustments("");
            p.setMeanLuminance(v);
            p.setDeflickerValueBoxed(v + 0.1);
            frames.add(p);
        }
        // Only the third frame has a target, above the chart's top.
        frames.get(2).setDeflickerTarget(2.0);
        // Values are scaled to 0..1000 in a 0..1 window: luminance 0.2 gives 200, and deflicker
        // 0.2 + 0.1 gives 300. Series 2 holds the targets.
        HistogramChart all = frames.get(0).createChart(frames, 0, 0, 1, 1, PhotoAdjustments.CHART_DEFLICKER, false);
        assertArrayEquals(new int[]{200, 400, 600}, series(all)[0]);
        assertArrayEquals(new int[]{300, 500, 700}, series(all)[1]);
        // no target gives 0, a target above the window is cut at its top
        assertArrayEquals(new int[]{0, 0, 1000}, series(all)[2]);

        // Keeps frames 1 and 2 and maps the 0.2 to 0.6 range onto 0..1000: (0.4 - 0.2) / (0.6 -
        // 0.2) = 0.5 gives 500, and 0.6 gives 1000.
        HistogramChart part = frames.get(0).createChart(frames, 0.5, 0.2, 1, 0.6, PhotoAdjustments.CHART_DEFLICKER, false);
        assertArrayEquals(new int[]{500, 1000}, series(part)[0]);
    }

    /**
     * Reads the private "series" field by reflection; renaming that field breaks these tests.
     */
    private static int[][] series(HistogramChart chart) {
        try {
            java.lang.reflect.Field f = HistogramChart.class.getDeclaredField("series");
            f.setAccessible(true);
            return (int[][]) f.get(chart);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
