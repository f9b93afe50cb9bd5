/*
 * Adapts untyped calls to float-only block transforms with a fixed block size of 4. Each Raw
 * method casts its three Object buffers to float arrays and hands them, with every integer
 * argument unchanged, to the abstract float method that a subclass implements. The two synthesize
 * methods route through the Raw methods, so every path ends in transformForward or
 * transformInverse.
 */
package unnamed;

/**
 * Abstract interface for block transforms.
 *
 */
public abstract class BlockTransform extends FilterBank {

    /**
     * Returns the block size of this transform.
     *
     * @return the block size of this transform.
     */
    public int getBlockSize() {
        // A constant, not derived from any buffer; a subclass that works on another block size has
        // to override this.
        return 4;
    }

    public void transformForwardRaw(Object x_, int x_offset, int x_delta,
            int num_blocks, Object y_, int y_offset, int y_delta, Object tmp_,
            int dummy1, int dummy2) {
        // Each cast throws ClassCastException unless the argument is a float array, so only float
        // data can take this path; a null argument passes the cast as null.
        float[] x = (float[]) x_;
        float[] y = (float[]) y_;
        float[] tmp = (float[]) tmp_;
        transformForward(x, x_offset, x_delta, num_blocks, y, y_offset,
                y_delta, tmp, dummy1, dummy2);
    }

    public void transformInverseRaw(Object x_, int x_offset, int x_delta,
            int num_blocks, Object y_, int y_offset, int y_delta, Object tmp_,
            int dummy1, int dummy2) {
        float[] x = (float[]) x_;
        float[] y = (float[]) y_;
        float[] tmp = (float[]) tmp_;
        transformInverse(x, x_offset, x_delta, num_blocks, y, y_offset,
                y_delta, tmp, dummy1, dummy2);
    }

    public void synthesizeLow(Object in, int inOff, int inLen, int inStep,
            Object low, int lowOff, int lowStep, Object high, int highOff, int highStep) {
        // Forwards its ten arguments in the same positional order, so the fourth argument lands in
        // num_blocks and the last three land in tmp, dummy1 and dummy2.
        transformForwardRaw(in, inOff, inLen, inStep, low, lowOff, lowStep, high, highOff, highStep);
    }

    public void synthesizeHigh(Object in, int inOff, int inLen, int inStep,
            Object low, int lowOff, int lowStep, Object high, int highOff, int highStep) {
        // Same positional pass-through as synthesizeLow, but into the inverse transform.
        transformInverseRaw(in, inOff, inLen, inStep, low, lowOff, lowStep, high, highOff, highStep);
    }

    /**
     * Forward transform on float data.
     */
    public abstract void transformForward(float[] x, int x_offset,
            int x_delta, int num_blocks, float[] y, int y_offset,
            int y_delta, float[] tmp, int dummy1, int dummy2) ;

    /**
     * Takes the same argument layout as transformForward and is reached through
     * transformInverseRaw.
     */
    public abstract void transformInverse(float[] x, int x_offset,
            int x_delta, int num_blocks, float[] y, int y_offset,
            int y_delta, float[] tmp, int dummy1, int dummy2);
}
