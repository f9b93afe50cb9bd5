package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class QuadTreeNodeTest {

    /** Unnormalized Haar synthesis: lowpass (1, 1), highpass (1, -1). */
    static class Haar extends FloatRegion {
        private static float[] upsampleAndConvolve(float[] in, float[] wf) {
            if (in == null) {
                in = new float[] { 1 };
            }
            float[] out = new float[in.length * 2 + wf.length - 2];
            for (int i = 0; i < out.length; i++) {
                for (int j = 0; j < wf.length; j++) {
                    int k = i - j;
                    if (k >= 0 && k % 2 == 0 && k / 2 < in.length) {
                        out[i] += in[k / 2] * wf[j];
                    }
                }
            }
            return out;
        }

        @Override
        public float[] lowerHalf(float[] in, float[] out) {
            return upsampleAndConvolve(in, new float[] { 1, 1 });
        }

        @Override
        public float[] upperHalf(float[] in, float[] out) {
            return upsampleAndConvolve(in, new float[] { 1, -1 });
        }
    }

    private static QuadTreeNode tree(int w, int h, int ulcx, int ulcy, int levels) {
        Region[] f = { new Haar() };
        return new QuadTreeNode(w, h, ulcx, ulcy, levels, f, f);
    }

    @Test
    void splitsTheLowBandAndWeighsEachLeafByItsBasisNorm() {
        QuadTreeNode root = tree(8, 6, 0, 0, 2);

        QuadTreeNode ll = root.child;
        assertTrue(root.split && ll.split);
        assertFalse(root.depth.split);
        assertEquals(4, ll.regionWidth);
        assertEquals(3, ll.regionHeight);
        assertEquals(4, root.depth.originX);
        assertEquals(3, root.sibling.originY);
        assertEquals(2, ll.child.regionWidth);
        assertEquals(2, ll.child.regionHeight);
        assertEquals(1, ll.sibling.regionHeight);
        assertEquals(TreeCell.ORIENT_HL, ll.depth.splitType);

        assertEquals(2f, root.depth.value, 1e-6);
        assertEquals(2f, root.nextSibling.value, 1e-6);
        assertEquals(4f, ll.child.value, 1e-6);
        assertEquals(4f, ll.nextSibling.value, 1e-6);
        assertEquals(1, ll.child.resolution + 1);
    }

    @Test
    void oddCanvasOriginsShareTheSamplesBetweenTheBands() {
        QuadTreeNode root = tree(5, 5, 1, 0, 1);

        assertEquals(2, root.child.regionWidth);
        assertEquals(3, root.depth.regionWidth);
        assertEquals(3, root.child.regionHeight);
        assertEquals(2, root.sibling.regionHeight);
        assertEquals(2, root.depth.originX);
    }
}
