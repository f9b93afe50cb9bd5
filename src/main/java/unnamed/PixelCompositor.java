package unnamed;

import java.awt.Color;
import java.util.Random;

public class PixelCompositor {

    public static final int MODE_NONE = 0;


    public static final int MODE_NORMAL = 1;

    public static final int MODE_DARKEN = 2;

    public static final int MODE_LIGHTEN = 3;

    public static final int MODE_ADD = 4;

    public static final int MODE_SUBTRACT = 5;

    public static final int MODE_DIFFERENCE = 6;

    public static final int MODE_MULTIPLY = 7;

    public static final int MODE_HUE = 8;

    public static final int MODE_SATURATION = 9;

    public static final int MODE_BRIGHTNESS = 10;

    public static final int MODE_HUE_SATURATION = 11;

    public static final int MODE_SCREEN = 12;

    public static final int MODE_AVERAGE = 13;

    public static final int MODE_OVERLAY = 14;

    public static final int MODE_WHITE = 15;

    public static final int MODE_PASS_THROUGH = 16;

    public static final int MODE_DISSOLVE = 17;

    public static final int MODE_TINT_ALPHA = 18;

    public static final int MODE_ALPHA_MASK = 19;

    public static final int MODE_INVERT_ALPHA = 20;

    private static Random random = new Random();

    /**
     * Tests whether two pixels are the same or similar in all RGB channels, ignoring their alpha channels and alpha
     * values.
     *
     * @param pixel1
     *            The first pixel.
     * @param pixel2
     *            The second pixel.
     * @param tolerance
     *            The tolerance (range of difference allowed).
     * @return True if the two pixels are similar.
     */
    public static boolean isWithinTolerance(final int pixel1, final int pixel2,
            final int tolerance) {
        final int r1 = (pixel1 >> 16) & 0xff;
        final int g1 = (pixel1 >> 8) & 0xff;
        final int b1 = pixel1 & 0xff;

        final int r2 = (pixel2 >> 16) & 0xff;
        final int g2 = (pixel2 >> 8) & 0xff;
        final int b2 = pixel2 & 0xff;

        return (Math.abs(r1 - r2) <= tolerance)
               && (Math.abs(g1 - g2) <= tolerance)
               && (Math.abs(b1 - b2) <= tolerance);
    }

    /**
     * Convenience method to composite two pixels at full opacity.
     *
     * @param compositePixel
     *            The pixel the mode is applied to.
     * @param sourcePixel
     *            The pixel blended with the composite pixel.
     * @param mode
     *            The mode in which to composite pixels.
     *
     * @return Composite pixel as packed ARGB.
     */
    public static int blendOpaque(final int compositePixel, final int sourcePixel,
            final int mode) {
        return blend(compositePixel, sourcePixel, mode, 255);
    }

    /**
     * Composite two pixels together using an overlay opacity.
     *
     * @param compositePixel
     *            The pixel the mode is applied to; its alpha is scaled by the opacity.
     *
     * @param sourcePixel
     *            The pixel blended with the composite pixel.
     *
     * @param mode
     *            The mode in which to composite pixels.
     * @param opacity
     *            The proportional opacity to apply to this layer in the range 0 (transparent) to 255 (same as
     *            original).
     * @return Composite pixel as packed ARGB.
     */
    public static int blend(final int compositePixel, final int sourcePixel, final int mode,
            int opacity) {
        if (mode == MODE_NONE) {
            return compositePixel;
        }

        int destA = (compositePixel >> 24) & 0xff;
        int destR = (compositePixel >> 16) & 0xff;
        int destG = (compositePixel >> 8) & 0xff;
        int destB = compositePixel & 0xff;

        final int srcA = (sourcePixel >> 24) & 0xff;
        final int srcR = (sourcePixel >> 16) & 0xff;
        final int srcG = (sourcePixel >> 8) & 0xff;
        final int srcB = sourcePixel & 0xff;

        // Apply compositing mode
        switch (mode) {
            case MODE_NORMAL:
                // Do nothing
                break;
            case MODE_ADD:
                destR = clampChannel(destR + srcR);
                destG = clampChannel(destG + srcG);
                destB = clampChannel(destB + srcB);
                break;
            case MODE_SUBTRACT:
                destR = clampChannel(srcR - destR);
                destG = clampChannel(srcG - destG);
                destB = clampChannel(srcB - destB);
                break;
            case MODE_DIFFERENCE:
                destR = clampChannel(Math.abs(destR - srcR));
                destG = clampChannel(Math.abs(destG - srcG));
                destB = clampChannel(Math.abs(destB - srcB));
                break;
            case MODE_SCREEN:
                destR = 255 - ((255 - destR) * (255 - srcR) / 255);
                destG = 255 - ((255 - destG) * (255 - srcG) / 255);
                destB = 255 - ((255 - destB) * (255 - srcB) / 255);
                break;
            case MODE_MULTIPLY:
                destR = clampChannel((destR * srcR) / 255);
                destG = clampChannel((destG * srcG) / 255);
                destB = clampChannel((destB * srcB) / 255);
                break;
            case MODE_AVERAGE:
                destR = (destR + srcR) / 2;
                destG = (destG + srcG) / 2;
                destB = (destB + srcB) / 2;
                break;
            case MODE_DARKEN:
                destR = Math.min(destR, srcR);
                destG = Math.min(destG, srcG);
                destB = Math.min(destB, srcB);
                break;
            case MODE_LIGHTEN:
                destR = Math.max(destR, srcR);
                destG = Math.max(destG, srcG);
                destB = Math.max(destB, srcB);
                break;
            case MODE_OVERLAY:
                // Overlay is a combination of Multiply and Screen
            {
                // Screen
                final int overlayR = 255
                        - ((255 - destR) * (255 - srcR) / 255);
                // Multiply
                final int multiplyR = (destR * srcR / 255);

                destR = (overlayR * destR + multiplyR * (255 - destR)) / 255;

                // Screen
                final int overlayG = 255
                        - ((255 - destG) * (255 - srcG) / 255);
                // Multiply
                final int multiplyG = (destG * srcG / 255);

                destG = (overlayG * destG + multiplyG * (255 - destG)) / 255;

                // Screen
                final int overlayB = 255
                        - ((255 - destB) * (255 - srcB) / 255);
                // Multiply
                final int multiplyB = (destB * srcB / 255);

                destB = (overlayB * destB + multiplyB * (255 - destB)) / 255;
            }
            break;
            case MODE_HUE:
            case MODE_SATURATION:
            case MODE_BRIGHTNESS:
            case MODE_HUE_SATURATION:
                // Get the HSB for dest and source
                Color.RGBtoHSB(destR, destG, destB, hsbSource);
                Color.RGBtoHSB(srcR, srcG, srcB, hsbDest);

                switch (mode) {
                    case MODE_BRIGHTNESS:
                        hsbDest[2] = hsbSource[2];
                        break;
                    case MODE_HUE:
                        hsbDest[0] = hsbSource[0];
                        break;
                    case MODE_HUE_SATURATION:
                        hsbDest[0] = hsbSource[0];
                        hsbDest[1] = hsbSource[1];
                        break;
                    case MODE_SATURATION:
                        hsbDest[1] = hsbSource[1];
                        break;
                }

                // Get new rgb components
                final int rgb = Color.HSBtoRGB(hsbDest[0],
                        hsbDest[1], hsbDest[2]);
                destR = (rgb >> 16) & 0xff;
                destG = (rgb >> 8) & 0xff;
                destB = rgb & 0xff;
                break;
            case MODE_TINT_ALPHA:
                destR = clampChannel((srcR * destA) / 255);
                destG = clampChannel((srcG * destA) / 255);
                destB = clampChannel((srcB * destA) / 255);
                destA = clampChannel((srcA * destA) / 255);

                return (destA << 24) | (destR << 16) | (destG << 8) | destB;
            case MODE_ALPHA_MASK:
                destA = (destA * srcA) / 255;

                return (destA << 24) | (srcR << 16) | (srcG << 8) | srcB;
            case MODE_INVERT_ALPHA:
                final int inverted = 255 - destA;

                return (destA << 24) | (inverted << 16) | (inverted << 8) | inverted;
            case MODE_WHITE:
                destR = 255;
                destG = 255;
                destB = 255;
                break;
            case MODE_DISSOLVE:
                final int randomNumber = random.nextInt() & 0xff;

                if (randomNumber <= destA) {
                    destR = srcR;
                    destG = srcG;
                    destB = srcB;
                }
                break;
        }

        if ((opacity != 255) || (destA != 255)) {
            // Calculate opacity for layer
            destA = destA * opacity / 255;
            final int dstFactor = (0xff - destA) * srcA / 255;

            // Calculate the new color value for the composite pixel
            destR = clampChannel((srcR * dstFactor + destR * destA) / 255);
            destG = clampChannel((srcG * dstFactor + destG * destA) / 255);
            destB = clampChannel((srcB * dstFactor + destB * destA) / 255);

            destA = clampChannel(destA + dstFactor);
        }

        // Return
        return (destA << 24) | (destR << 16) | (destG << 8) | destB;
    }

    /**
     * Blends the composite pixel, masked with the given mask, with the source pixel and or-s in the source pixel's
     * bits outside the mask.
     *
     * @param s1
     *            The pixel the mode is applied to; only its bits inside the mask are used.
     * @param s2
     *            The pixel blended with the composite pixel.
     * @param mode
     *            The mode in which to composite pixels.
     * @param opacity
     *            The proportional opacity to apply to this layer in the range 0 (transparent) to 255 (same as
     *            original).
     * @param mask
     *            A packed ARGB bit mask.
     * @return Composite pixel as packed ARGB.
     */
    public static int blendMasked(final int s1, final int s2, final int mode,
            final int opacity, final int mask) {
        return (s2 & ~mask) | blend(s1 & mask, s2, mode, opacity);
    }

    /**
     * Clamps pixel value into the RGB channel range (0-255) if it isn't already in that range.
     *
     * @param value
     *            The pixel value.
     * @return A value between 0 and 255 (including endpoints).
     */
    public static int clampChannel(final int value) {
        if (value < 0) {
            return 0;
        } else if (value > 255) {
            return 255;
        } else {
            return value;
        }
    }

    /**
     * Interpolates a channel between values a and b and clamps the result to 0-255.
     *
     * @param a
     *            The first (starting) value, e.g. 0
     * @param b
     *            The second value, e.g. 255 or -255 or anything else
     * @param f
     *            The fractional amount between a and b. For example, f=0.5 would cause the fn to return the value
     *            mid-way between a and b.
     * @return The interpolated channel value.
     */
    public static int interpolateChannel(final int a, final int b, final float f) {
        return clampChannel((int) (a + (f * (b - a))));
    }

    /**
     * Converts a pixel to grey by averaging its RGB channels.
     *
     * @param pixel
     *            The pixel to be converted.
     * @return The average of the red, green and blue channels (0-255).
     */
    public static int toGray(final int pixel) {
        final int r = (pixel >> 16) & 0xff;
        final int g = (pixel >> 8) & 0xff;
        final int b = pixel & 0xff;

        return ((r + g + b) / 3);
    }

    /** Work value for whenever HSB components are required. */

    private static final float[] hsbSource = new float[3];

    /** Work value for whenever HSB components are required. */
    private static final float[] hsbDest = new float[3];

}
