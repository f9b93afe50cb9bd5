/*
 * Adapts FilterBank's Object-typed array calls to int[] kernels. processObjects and filterObjects
 * cast each array to int[] and forward to the abstract processInts and filterInts, which
 * subclasses implement. synthesizeLow and synthesizeHigh route through those two forwarders.
 * Passing an array that is not int[] throws ClassCastException at the cast, while null passes
 * through.
 */
package unnamed;

public abstract class ShortFilter extends FilterBank {
    public int getChannelCount() {
        return 3;
    }

    public void processObjects(
            final Object dst,
            final int dstBias,
            final int dstStride,
            final int dataLength,
            final Object srcs,
            final int srcBias,
            final int srcStride,
            final Object params,
            final int paramOffset,
            final int paramsStride) {
        // Arguments keep their positions, so srcStride arrives as processInts' srcRawChannels and
        // paramOffset as its paramBias.
        processInts(
                (int[]) dst,
                dstBias,
                dstStride,
                dataLength,
                (int[]) srcs,
                srcBias,
                srcStride,
                 (int[]) params,
                paramOffset,
                paramsStride);
    }

    public void synthesizeLow(Object in, int inOff, int inLen, int inStep,
            Object low, int lowOff, int lowStep, Object high, int highOff, int highStep) {
        // Positional forwarding makes in the destination, low the source and high the parameter
        // array.
        processObjects(in, inOff, inLen, inStep, low, lowOff, lowStep, high, highOff, highStep);
    }

    public void synthesizeHigh(Object in, int inOff, int inLen, int inStep,
            Object low, int lowOff, int lowStep, Object high, int highOff, int highStep) {
        // In the same way, high becomes the coefficient array of filterObjects.
        filterObjects(in, inOff, inLen, inStep, low, lowOff, lowStep, high, highOff, highStep);
    }

    public abstract void processInts(
            final int[] dst,
            final int dstBias,
            final int dstStride,
            final int dataLength,
            final int[] srcs,
            final int srcBias,
            final int srcRawChannels,
            final int[] params,
            final int paramBias,
            final int paramsStride);

    public void filterObjects(
            final Object dst,
            final int dstBias,
            final int dstStride,
            final int dataLength,
            final Object srcs,
            final int srcBias,
            final int srcStride,
            final Object coeffs,
            final int coeffBias,
            final int coeffsStride) {

        filterInts(
                (int[]) dst,
                dstBias,
                dstStride,
                dataLength,
                (int[]) srcs,
                srcBias,
                srcStride,
                 (int[]) coeffs,
                coeffBias,
                coeffsStride);
    }

    /**
     * The seventh and ninth parameters receive filterObjects' srcStride and coeffBias under the
     * names sampleStride and coeffBrushSize.
     */
    public abstract void filterInts(
            final int[] dst,
            final int dstBias,
            final int dstStride,
            final int dataLength,
            final int[] srcs,
            final int srcBias,
            final int sampleStride,
            final int[] coeffs,
            final int coeffBrushSize,
            final int coeffsStride);
}
