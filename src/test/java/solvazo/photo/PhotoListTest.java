package solvazo.photo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

// key frames (four stars) and the curves set on them, carried over the frames between them
class PhotoListTest {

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
        curve.setModified(true);
    }

    @Test
    void curvesAreInterpolatedBetweenTheKeyFrames() {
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
        PhotoList list = frames(3);
        setCurve(list.get(1), 0.25f, 0.5f, 0.75f, 0.5f);
        list.smoothCurves();
        for (int k = 0; k < 3; k++) {
            assertEquals(0.25f, list.get(k).getHistogramSettings().getX1());
            assertEquals(0.75f, list.get(k).getHistogramSettings().getX2());
        }
    }

    @Test
    void theNeighbouringKeyFramesAreFound() {
        PhotoList list = frames(5);
        list.get(1).setStatus(4);
        list.get(3).setStatus(4);
        list.get(4).setStatus(2);
        assertSame(list.get(1), list.findPrevMarked(3));
        assertSame(list.get(3), list.findNextMarked(1));
        assertNull(list.findPrevMarked(1));
        assertNull(list.findNextMarked(3));
    }
}
