package solvazo.photo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.adobe.internal.xmp.XMPMetaFactory;

// key frames (four stars) and the curves set on them, carried over the frames between them
class PhotoListTest {

    /**
     * n fresh frames, none of them set.
     */
    private static PhotoList frames(int n) {
        PhotoList list = new PhotoList();
        for (int i = 0; i < n; i++) {
            list.add(new PhotoAdjustments(""));
        }
        return list;
    }

    private static void setCurve(PhotoAdjustments photo, float x1, float y1, float x2, float y2) {
        ReferencePoints curve = photo.getHistogramSettings();
        curve.setX1(x1);
        curve.setY1(y1);
        curve.setX2(x2);
        curve.setY2(y2);
        // The modified flag is what makes a frame count as a set frame in the tests below.
        curve.setModified(true);
    }

    @Test
    void curvesAreInterpolatedBetweenTheKeyFrames() {
        // Linear steps between frame 0 and frame 4: x1 goes from 0.0 to 0.4, so it rises 0.1 per
        // frame, and y2 falls from 1.0 to 0.6 by 0.1 per frame.
        PhotoList list = frames(5);
        setCurve(list.get(0), 0.0f, 0.2f, 0.4f, 1.0f);
        setCurve(list.get(4), 0.4f, 0.6f, 0.8f, 0.6f);
        list.smoothCurves();
        for (int k = 0; k < 5; k++) {
            ReferencePoints c = list.get(k).getHistogramSettings();
            assertEquals(0.1f * k, c.getX1(), 1e-4, "x1 of frame " + k);
            assertEquals(0.2f + 0.1f * k, c.getY1(), 1e-4, "y1 of frame " + k);
            assertEquals(0.4f + 0.1f * k, c.getX2(), 1e-4, "x2 of frame " + k);
            assertEquals(1.0f - 0.1f * k, c.getY2(), 1e-4, "y2 of frame " + k);
        }
    }

    @Test
    void theFirstFrameTakesTheCurveOfTheFirstKeyFrame() {
        // Frames before the first set frame copy it, so frame 0 takes 0.1. The adjacent set frames
        // 2 and 3 keep their own values.
        PhotoList list = frames(6);
        setCurve(list.get(2), 0.1f, 0.2f, 0.9f, 0.8f);
        setCurve(list.get(3), 0.3f, 0.2f, 0.7f, 0.8f);
        list.smoothCurves();
        assertEquals(0.1f, list.get(0).getHistogramSettings().getX1(), 1e-4);
        assertEquals(0.1f, list.get(2).getHistogramSettings().getX1(), 1e-4);
        assertEquals(0.3f, list.get(3).getHistogramSettings().getX1(), 1e-4);
    }

    @Test
    void aSingleKeyCurveIsGivenToAllFrames() {
        // With one set frame there is nothing to interpolate; every frame takes its curve.
        PhotoList list = frames(3);
        setCurve(list.get(1), 0.25f, 0.5f, 0.75f, 0.5f);
        list.smoothCurves();
        for (int k = 0; k < 3; k++) {
            assertEquals(0.25f, list.get(k).getHistogramSettings().getX1());
            assertEquals(0.75f, list.get(k).getHistogramSettings().getX2());
        }
    }

    // after a load ProcessingTask carries the areas that SolvaZoMain.applyFileLines restored, each on its own frame
    // (rescaleCrop): each keeps its own, the others follow them without becoming set areas themselves
    @Test
    void theAreasRestoredOnLoadStayOnTheirFrames() {
        PhotoList list = frames(5);
        setCurve(list.get(1), 0.1f, 0.1f, 0.5f, 0.5f);
        setCurve(list.get(3), 0.3f, 0.3f, 0.7f, 0.7f);
        assertTrue(list.isCropped());
        list.rescaleCrop();
        assertEquals(0.3f, list.get(3).getCropArea().getX1(), 1e-4);
        // Frame 0 lies before the first set area, so it takes frame 1's 0.1.
        assertEquals(0.1f, list.get(0).getCropArea().getX1(), 1e-4);
        // Still 2: the frames that followed do not count as set.
        assertEquals(2, list.countCurvePoints());
    }

    @Test
    void theNeighbouringKeyFramesAreFound() {
        PhotoList list = frames(5);
        // Status 4 marks a key frame. Frame 4's status 2 does not, so nothing comes after frame 3.
        list.get(1).setStatus(4);
        list.get(3).setStatus(4);
        list.get(4).setStatus(2);
        assertSame(list.get(1), list.findPrevMarked(3));
        assertSame(list.get(3), list.findNextMarked(1));
        // The search starts beside the given index: from frame 1, frame 1 itself is not found.
        assertNull(list.findPrevMarked(1));
        assertNull(list.findNextMarked(3));
    }

    // SolvaZoMain.interpolateColumns and convertPhotoList carry a column (its first and last frame set) over the
    // frames only where it is not checked, and the column filter (RefreshColumnsTask) greys the checked ones
    @Test
    void aColumnIsCheckedOnlyWhileAllItsFramesHoldOneValue() {
        PhotoList list = frames(3);
        int col = PhotoAdjustments.rangeStart;
        for (PhotoAdjustments photo : list) {
            photo.setValue(col, 0.5);
        }
        assertTrue(list.isColumnChecked(col));
        // One differing value is enough to uncheck the column.
        list.get(2).setValue(col, 0.8);
        assertFalse(list.isColumnChecked(col));
    }

    // dragging over the table (TableDragListener) and a photo coming ready (PhotoReadyNotifier) update the state of
    // the selected photos, which are all of them while at most one row is chosen: the key frames stay marked
    @Test
    void updatingTheStateKeepsTheKeyFrames() {
        PhotoList list = frames(3);
        list.get(1).setStatus(4);
        // Frame 1 was marked with status 4 before the updates: it stays marked, and unmarked frame
        // 0 stays at 0.
        list.updateState(1);
        list.updateState(2);
        assertTrue(list.get(1).hasRotation());
        assertEquals(0, list.get(0).getStatus());
    }

    // PhotoLoadWorker reads every photo's settings from its file again (createPhoto), then refreshes the list: the
    // previews are drawn anew, and nothing is left to save
    @Test
    void refreshingAfterAReloadLeavesNothingToSave(@TempDir Path dir) throws Exception {
        File file = dir.resolve("frame.png").toFile();
        ImageIO.write(new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB), "png", file);
        PhotoList list = frames(2);
        for (PhotoAdjustments photo : list) {
            photo.setFile(file);
            // A loaded preview is needed before the refresh can mark it as no longer current.
            photo.loadPreview(list, 0, true, false);
            photo.setXmp(XMPMetaFactory.create());
            // Cleared, so only the later setValue counts as a change.
            photo.setModified(false);
        }
        list.get(1).setValue(PhotoAdjustments.rangeStart, 0.5);

        // Every preview is redrawn, but only frame 1, whose value changed, still needs converting.
        list.refresh();
        assertFalse(list.get(0).isImageCurrent());
        assertFalse(list.get(0).needsConversion());
        assertTrue(list.get(1).needsConversion());
    }
}
