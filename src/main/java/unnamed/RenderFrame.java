package unnamed;

/**
 * The frame size of a render: the size of the source frames scaled to an output height,
 * optionally cropped to an aspect ratio. Widths are kept even, as video encoders need.
 */
public class RenderFrame {
    private final int sourceWidth;
    private final int sourceHeight;
    private final int height;
    private final int width;

    /**
     * @param sourceWidth width of the source frames
     * @param sourceHeight height of the source frames
     * @param height output height
     * @param width output width, 0 to take it from the source aspect ratio
     */
    public RenderFrame(int sourceWidth, int sourceHeight, int height, int width) {
        this.sourceWidth = sourceWidth;
        this.sourceHeight = sourceHeight;
        this.height = height;
        // A width of 0 or less takes the source ratio: a 1920x1080 source at height 720 gives
        // 1280. The double cast keeps height times sourceWidth from overflowing int.
        this.width = width > 0 ? width : even((double) height * sourceWidth / sourceHeight);
    }

    /** The frame at the given output height with the aspect ratio of the source. */
    public RenderFrame withScale(int outputHeight) {
        return new RenderFrame(sourceWidth, sourceHeight, outputHeight, 0);
    }

    /** The frame at the given output height cropped to the given aspect ratio (width / height). */
    public RenderFrame withAspect(int outputHeight, Float aspect) {
        // A null or non-positive aspect falls back to the source ratio.
        if (aspect == null || aspect <= 0) {
            return withScale(outputHeight);
        }
        // Height 1080 at aspect 2.39 gives 2581.2, rounded to 2581, then made even: 2582.
        return new RenderFrame(sourceWidth, sourceHeight, outputHeight, even(outputHeight * aspect));
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** The height that names the frame size (720, 1080, 2160...). */
    public int getLabel() {
        return height;
    }

    private static int even(double value) {
        int rounded = (int) Math.round(value);
        // Odd values go up by one, never down: 1279 becomes 1280.
        return rounded % 2 == 0 ? rounded : rounded + 1;
    }

    // Decoder of the hidden strings: gives its argument back unchanged.
    public static String decode(String s) {
        return s;
    }
}
