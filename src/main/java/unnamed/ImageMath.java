/*
 * Static float and int helpers for image processing: shaping and interpolation curves, clamping
 * and positive modulo, packed ARGB channel blending, Catmull-Rom spline evaluation over knot
 * arrays, and area-averaging resampling of one pixel row or column. The methods keep no state, and
 * several build on each other: lerpArgb uses lerpInt, triangle uses positiveModFloat, and the
 * uniform spline evaluators use clampFloat. Packed colours are split into 0..255 channels with
 * shift-and-mask, blended in float, and truncated back with int casts.
 */
package unnamed;

public class ImageMath
{
    public static final float PI = 3.1415927f;
    public static final float TWO_PI = 6.2831855f;
    public static final float HALF_PI = 1.5707964f;
    public static final float QUARTER_PI = 0.7853982f;
    
    // Catmull-Rom spline basis matrix
    private static final float m12 = 2.0f;
    private static final float m21 = 0.0f;
    private static final float m02 = -1.5f;
    private static final float m00 = -0.5f;
    private static final float m03 = 0.5f;
    private static final float m13 = -0.5f;
    private static final float m23 = 0.0f;
    private static final float m10 = 1.0f;
    private static final float m01 = 1.5f;
    private static final float m20 = -0.5f;
    private static final float m31 = 1.0f;
    private static final float m30 = 0.0f;
    private static final float m11 = -2.5f;
    private static final float m32 = 0.0f;
    private static final float m22 = 0.5f;
    private static final float m33 = 0.0f;
    
    /**
     * Returns 0 below a, 1 from b on, and the Hermite curve 3t²−2t³ of the normalised position in
     * between. For a=0, b=10, x=5, t=0.5 gives 0.5. When a equals b, the two guards cover every x,
     * so the division is never reached.
     */
    public static float smoothstep(final float a, final float b, final float x) {
        if (x < a) {
            return 0.0f;
        }
        if (x >= b) {
            return 1.0f;
        }
        final float t = (x - a) / (b - a);
        return t * t * (3.0f - 2.0f * t);
    }
    
    public static float clampFloat(final float x, final float min, final float max) {
        if (x < min) {
            return min;
        }
        if (x > max) {
            return max;
        }
        return x;
    }
    
    /**
     * Gives a pulse of 1 on the half-open range [a, b) and 0 elsewhere, so x equal to b gives 0.
     */
    public static float withinRange(final float a, final float b, final float x) {
        return (x < a || x >= b) ? 0.0f : 1.0f;
    }
    
    /**
     * x equal to a already gives 1.
     */
    public static float step(final float a, final float x) {
        return (x < a) ? 0.0f : 1.0f;
    }
    
    /**
     * Bends a value in 0..1 towards 0 or 1 by amount. Amount 0.5 makes the factor zero, so the
     * value comes back unchanged. For value 0.5 and amount 0.25, the factor is 2, giving 0.5 /
     * (2·0.5 + 1) = 0.25.
     */
    public static float bias(final float value, final float amount) {
        return value / ((1.0f / amount - 2.0f) * (1.0f - value) + 1.0f);
    }
    
    /**
     * Shapes both halves around 0.5 with mirrored bias curves, so amount 0.5 leaves the value
     * unchanged. With amount 0.25, value 0.25 gives c = 1 and 0.125, while value 0.75 gives c = −1
     * and (−1 − 0.75) / −2 = 0.875.
     */
    public static float gain(final float value, final float amount) {
        final float c = (1.0f / amount - 2.0f) * (1.0f - 2.0f * value);
        if (value < 0.5) {
            return value / (c + 1.0f);
        }
        return (c - value) / (c - 1.0f);
    }
    
    /**
     * Rises with smoothstep over [a1, a2), holds 1 on [a2, b1), falls with the mirrored curve over
     * [b1, b2), and is 0 outside [a1, b2). With a1=0, a2=2, b1=6, b2=8 and x=7, t=0.5 gives 1 −
     * 0.5 = 0.5.
     */
    public static float smoothWindow(final float a1, final float a2, final float b1, final float b2, final float x) {
        if (x < a1 || x >= b2) {
            return 0.0f;
        }
        if (!(x >= a2)) {
            final float t = (x - a1) / (a2 - a1);
            return t * t * (3.0f - 2.0f * t);
        }
        if (x < b1) {
            return 1.0f;
        }
        final float t = (x - b1) / (b2 - b1);
        return 1.0f - t * t * (3.0f - 2.0f * t);
    }
    
    public static float lerpFloat(final float t, final float a, final float b) {
        return a + t * (b - a);
    }
    
    /**
     * The cast truncates towards zero, so lerpInt(0.5, 0, 3) computes 1.5 and returns 1.
     */
    public static int lerpInt(final float t, final int a, final int b) {
        return (int)(a + t * (b - a));
    }
    
    /**
     * Blends each 8-bit channel separately through lerpInt and repacks them. Channels are not
     * clamped, so keeping t within 0..1 keeps each blended channel within 0..255.
     */
    public static int lerpArgb(final float t, final int rgb1, final int rgb2) {
        int a1 = rgb1 >> 24 & 0xFF;
        int r1 = rgb1 >> 16 & 0xFF;
        int g1 = rgb1 >> 8 & 0xFF;
        int b1 = rgb1 & 0xFF;
        final int a2 = rgb2 >> 24 & 0xFF;
        final int r2 = rgb2 >> 16 & 0xFF;
        final int g2 = rgb2 >> 8 & 0xFF;
        final int b2 = rgb2 & 0xFF;
        a1 = lerpInt(t, a1, a2);
        r1 = lerpInt(t, r1, r2);
        g1 = lerpInt(t, g1, g2);
        b1 = lerpInt(t, b1, b2);
        return (a1 << 24) | (r1 << 16) | (g1 << 8) | b1;
    }
    
    /**
     * Triangle wave of period 1 that ranges over 0..1. positiveModFloat wraps x into [0, 1), the
     * wave rises as 2r up to 1 at r=0.5, then falls back. x=1.25 wraps to 0.25 and gives 0.5, and
     * x=−0.25 wraps to 0.75 and also gives 0.5.
     */
    public static float triangle(final float x) {
        final float r = positiveModFloat(x, 1.0f);
        return 2.0f * ((r < 0.5) ? r : (1.0f - r));
    }
    
    /**
     * pixels[0] and pixels[1] are the pair at y=0 and pixels[2] and pixels[3] the pair at y=1,
     * each pair ordered by increasing x, with x and y as fractions in 0..1. Each channel is
     * blended across x within both pairs, then across y, and truncated. At x=0.5, y=0 the result
     * is the per-channel average of pixels[0] and pixels[1].
     */
    public static int bilerpArgb(final float x, final float y, final int[] pixels) {
        final int a0 = pixels[0] >> 24 & 0xFF;
        final int r0 = pixels[0] >> 16 & 0xFF;
        final int g0 = pixels[0] >> 8 & 0xFF;
        final int b0 = pixels[0] & 0xFF;
        final int a1 = pixels[1] >> 24 & 0xFF;
        final int r1 = pixels[1] >> 16 & 0xFF;
        final int g1 = pixels[1] >> 8 & 0xFF;
        final int b1 = pixels[1] & 0xFF;
        final int a2 = pixels[2] >> 24 & 0xFF;
        final int r2 = pixels[2] >> 16 & 0xFF;
        final int g2 = pixels[2] >> 8 & 0xFF;
        final int b2 = pixels[2] & 0xFF;
        final int a3 = pixels[3] >> 24 & 0xFF;
        final int r3 = pixels[3] >> 16 & 0xFF;
        final int g3 = pixels[3] >> 8 & 0xFF;
        final int b3 = pixels[3] & 0xFF;
        final float cx = 1.0f - x;
        final float cy = 1.0f - y;
        float top = cx * a0 + x * a1;
        float bottom = cx * a2 + x * a3;
        final int alpha = (int)(cy * top + y * bottom);
        top = cx * r0 + x * r1;
        bottom = cx * r2 + x * r3;
        final int red = (int)(cy * top + y * bottom);
        top = cx * g0 + x * g1;
        bottom = cx * g2 + x * g3;
        final int green = (int)(cy * top + y * bottom);
        top = cx * b0 + x * b1;
        bottom = cx * b2 + x * b3;
        return alpha << 24 | red << 16 | green << 8 | (int)(cy * top + y * bottom);
    }
    
    /**
     * The truncated-division remainder keeps the sign of a, so b is added once when it is
     * negative, putting the result in [0, b) for positive b. For −1.5 mod 1, the quotient casts to
     * −1, r is −0.5, and the result is 0.5. The int cast limits the quotient to int range.
     */
    public static float positiveModFloat(final float a, final float b) {
        final float r = a - b * (int)(a / b);
        if (r < 0.0f) {
            return r + b;
        }
        return r;
    }
    
    /**
     * −7 mod 3 gives −7/3 = −2, r = −1, and then 2. A b of zero throws ArithmeticException from
     * the integer division.
     */
    public static int positiveMod(final int a, final int b) {
        final int r = a - b * (a / b);
        if (r < 0) {
            return r + b;
        }
        return r;
    }
    
    /**
     * Same steps as positiveModFloat in double precision, with the quotient still cast to int.
     */
    public static double positiveModDouble(final double a, final double b) {
        final double r = a - b * (int)(a / b);
        if (r < 0.0) {
            return r + b;
        }
        return r;
    }
    
    public static int clampInt(final int x, final int min, final int max) {
        if (x < min) {
            return min;
        }
        if (x > max) {
            return max;
        }
        return x;
    }
    
    // Resamples one row or column of ARGB pixels by area averaging, mapping output positions back onto the source.
    public static void resampleArgb(final int[] source, final int[] dest, final int length, final int offset, final int stride, final float[] outputPositions) {
        // The first pass inverts the mapping. outputPositions[k] is where source index k lands in
        // the destination, and inputPositions[i] becomes the fractional source position of
        // destination boundary i. For doubling positions {0, 2, 4, …}, i=1 finds j=0 and gives 0 +
        // 1/2 = 0.5. j never moves back, so outputPositions must be non-decreasing and must reach
        // length−1.
        final float[] inputPositions = new float[length + 2];
        int j = 0;
        for (int i = 0; i < length; ++i) {
            while (outputPositions[j + 1] < i) {
                ++j;
            }
            inputPositions[i] = j + (i - outputPositions[j]) / (outputPositions[j + 1] - outputPositions[j]);
        }
        // The final boundary is set to length, so the last destination span ends at source
        // position length.
        inputPositions[length] = (float)length;
        int srcIndex = offset;
        int destIndex = offset;
        final int sourceLength = source.length;
        // remaining is the unused fraction of the current source pixel, and needed is the source
        // width still owed to the current destination pixel. needed starts at inputPositions[1],
        // treating the first span as starting at 0, and scale keeps the full span width so each
        // output becomes an average.
        float remaining = 1.0f;
        float needed = inputPositions[1];
        float scale = needed;
        float bSum = 0.0f;
        float gSum = 0.0f;
        float rSum = 0.0f;
        float aSum = 0.0f;
        // The first two source pixels are read without a bounds check, so source needs at least
        // offset + stride + 1 entries.
        int rgb = source[srcIndex];
        int inA = rgb >> 24 & 0xFF;
        int inR = rgb >> 16 & 0xFF;
        int inG = rgb >> 8 & 0xFF;
        int inB = rgb & 0xFF;
        srcIndex += stride;
        rgb = source[srcIndex];
        int nextA = rgb >> 24 & 0xFF;
        int nextR = rgb >> 16 & 0xFF;
        int nextG = rgb >> 8 & 0xFF;
        int nextB = rgb & 0xFF;
        srcIndex += stride;
        j = 1;
        while (j <= length) {
            // The sampled colour blends the current and next source pixel by how much of the
            // current one is left, so an untouched pixel (remaining 1) contributes its own colour.
            final float a = remaining * inA + (1.0f - remaining) * nextA;
            final float r = remaining * inR + (1.0f - remaining) * nextR;
            final float g = remaining * inG + (1.0f - remaining) * nextG;
            final float b = remaining * inB + (1.0f - remaining) * nextB;
            // Here the current source pixel runs out before the destination span is filled. Its
            // leftover share is added, the next pixel becomes current, and a new next pixel is
            // read.
            if (remaining < needed) {
                aSum += a * remaining;
                rSum += r * remaining;
                gSum += g * remaining;
                bSum += b * remaining;
                needed -= remaining;
                remaining = 1.0f;
                inA = nextA;
                inR = nextR;
                inG = nextG;
                inB = nextB;
                // Past the end of the source the last read pixel is reused, so trailing spans
                // repeat the edge colour without reading out of bounds.
                if (srcIndex < sourceLength) {
                    rgb = source[srcIndex];
                }
                nextA = rgb >> 24 & 0xFF;
                nextR = rgb >> 16 & 0xFF;
                nextG = rgb >> 8 & 0xFF;
                nextB = rgb & 0xFF;
                srcIndex += stride;
            }
            else {
                // Here the destination span completes inside the current source pixel. The owed
                // share is added, the average is written with each channel clamped to 255, and the
                // next span starts from what is left of this source pixel.
                aSum += a * needed;
                rSum += r * needed;
                gSum += g * needed;
                bSum += b * needed;
                dest[destIndex] = ((int)Math.min(aSum / scale, 255.0f) << 24 | (int)Math.min(rSum / scale, 255.0f) << 16 | (int)Math.min(gSum / scale, 255.0f) << 8 | (int)Math.min(bSum / scale, 255.0f));
                destIndex += stride;
                bSum = 0.0f;
                gSum = 0.0f;
                rSum = 0.0f;
                aSum = 0.0f;
                remaining -= needed;
                // At j = length this reads inputPositions[length + 1]. The array has length + 2
                // entries so this read stays in bounds, and the loop ends before the value is
                // used.
                needed = inputPositions[j + 1] - inputPositions[j];
                scale = needed;
                ++j;
            }
        }
    }
    
    /**
     * Quarter-circle ease from 0 to 1 on x in 0..1. Any |x| above 1 makes the square root NaN.
     */
    public static float easeInCircle(final float x) {
        return 1.0f - (float)Math.sqrt(1.0f - x * x);
    }
    
    /**
     * The mirrored quarter circle flips x before the root, so 0 maps to 0 and 1 maps to 1, rising
     * fastest at the start.
     */
    public static float easeOutCircle(float x) {
        x = 1.0f - x;
        return (float)Math.sqrt(1.0f - x * x);
    }
    
    /**
     * Evaluates a uniform Catmull-Rom spline over knots at x clamped to 0..1. numKnots knots give
     * numKnots−3 spans, and the curve passes through knots[1] at x=0 and knots[numKnots−2] at x=1,
     * while the outer knots only shape the ends. Fewer than 4 knots throws.
     */
    public static float cubicAt(float x, final int numKnots, final float[] knots) {
        final int numSpans = numKnots - 3;
        if (numSpans < 1) {
            throw new IllegalArgumentException(StringDecrypter.decode(""));
        }
        x = clampFloat(x, 0.0f, 1.0f) * numSpans;
        int span = (int)x;
        // x = 1 would select span numSpans and read knots[numKnots]. Clamping to the last span
        // leaves local x = 1, which lands exactly on that span's end knot.
        if (span > numKnots - 4) {
            span = numKnots - 4;
        }
        x -= span;
        final float k0 = knots[span];
        final float k1 = knots[span + 1];
        final float k2 = knots[span + 2];
        final float k3 = knots[span + 3];
        // Catmull-Rom coefficients of the cubic in local x, evaluated by Horner's rule. The local
        // curve runs from k1 at 0 to k2 at 1, with tangents (k2−k0)/2 and (k3−k1)/2.
        final float c3 = -0.5f * k0 + 1.5f * k1 + -1.5f * k2 + 0.5f * k3;
        final float c2 = 1.0f * k0 + -2.5f * k1 + 2.0f * k2 + -0.5f * k3;
        final float c1 = -0.5f * k0 + 0.0f * k1 + 0.5f * k2 + 0.0f * k3;
        final float c0 = 0.0f * k0 + 1.0f * k1 + 0.0f * k2 + 0.0f * k3;
        return ((c3 * x + c2) * x + c1) * x + c0;
    }
    
    /**
     * Non-uniform variant in which xKnots holds ascending x positions. The loop finds the span s
     * with xKnots[s] ≤ x < xKnots[s+1], and t is the fraction across that interval. With xKnots
     * {0,10,20,30,40} and x=15, s is 1 and t is 0.5. t is not clamped, so x beyond
     * xKnots[numKnots−2] extrapolates the last cubic.
     */
    public static float cubicSplineAt(final float x, final int numKnots, final int[] xKnots, final int[] yKnots) {
        final int numSpans = numKnots - 3;
        if (numSpans < 1) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        int span = 0;
        while (span < numSpans) {
            if (xKnots[span + 1] > x) {
                break;
            }
            ++span;
        }
        if (span > numKnots - 3) {
            span = numKnots - 3;
        }
        float t = (x - xKnots[span]) / (xKnots[span + 1] - xKnots[span]);
        // Stepping back one span makes the four y knots y[s−1..s+2], so the curve runs from
        // yKnots[s] to yKnots[s+1] across the found x interval.
        --span;
        // x below xKnots[1] leaves s at 0, which steps to −1. It is reset to 0 with t = 0, so the
        // result is yKnots[1].
        if (span < 0) {
            span = 0;
            t = 0.0f;
        }
        final float k0 = yKnots[span];
        final float k1 = yKnots[span + 1];
        final float k2 = yKnots[span + 2];
        final float k3 = yKnots[span + 3];
        final float c3 = -0.5f * k0 + 1.5f * k1 + -1.5f * k2 + 0.5f * k3;
        final float c2 = 1.0f * k0 + -2.5f * k1 + 2.0f * k2 + -0.5f * k3;
        final float c1 = -0.5f * k0 + 0.0f * k1 + 0.5f * k2 + 0.0f * k3;
        final float c0 = 0.0f * k0 + 1.0f * k1 + 0.0f * k2 + 0.0f * k3;
        return ((c3 * t + c2) * t + c1) * t + c0;
    }
    
    /**
     * Runs the same uniform spline as cubicAt on each 8-bit channel of packed colour knots, low
     * byte first. Each channel is truncated and clamped to 0..255 before being ORed into place,
     * because Catmull-Rom can overshoot between knots.
     */
    public static int cubicArgbAt(float x, final int numKnots, final int[] knots) {
        final int numSpans = numKnots - 3;
        if (numSpans < 1) {
            throw new IllegalArgumentException(StringDecrypter.decode(""));
        }
        x = clampFloat(x, 0.0f, 1.0f) * numSpans;
        int span = (int)x;
        if (span > numKnots - 4) {
            span = numKnots - 4;
        }
        x -= span;
        int result = 0;
        for (int i = 0; i < 4; ++i) {
            final int shift = i * 8;
            final float k0 = knots[span] >> shift & 0xFF;
            final float k1 = knots[span + 1] >> shift & 0xFF;
            final float k2 = knots[span + 2] >> shift & 0xFF;
            final float k3 = knots[span + 3] >> shift & 0xFF;
            final float c3 = -0.5f * k0 + 1.5f * k1 + -1.5f * k2 + 0.5f * k3;
            final float c2 = 1.0f * k0 + -2.5f * k1 + 2.0f * k2 + -0.5f * k3;
            final float c1 = -0.5f * k0 + 0.0f * k1 + 0.5f * k2 + 0.0f * k3;
            final float c0 = 0.0f * k0 + 1.0f * k1 + 0.0f * k2 + 0.0f * k3;
            int channel = (int)(((c3 * x + c2) * x + c1) * x + c0);
            if (channel < 0) {
                channel = 0;
            }
            else if (channel > 255) {
                channel = 255;
            }
            result |= channel << shift;
        }
        return result;
    }
    
    /**
     * Integer-x counterpart of cubicSplineAt that returns packed colours. It uses the same span
     * search and step-back, then the per-channel evaluation and 0..255 clamp of cubicArgbAt.
     */
    public static int cubicSplineAtInt(final int x, final int numKnots, final int[] xKnots, final int[] yKnots) {
        final int numSpans = numKnots - 3;
        if (numSpans < 1) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        int span = 0;
        while (span < numSpans && xKnots[span + 1] <= x) {
            ++span;
        }
        if (span > numKnots - 3) {
            span = numKnots - 3;
        }
        // The int difference is cast to float before dividing, so t keeps its fraction.
        float t = (float)(x - xKnots[span]) / (xKnots[span + 1] - xKnots[span]);
        --span;
        if (span < 0) {
            span = 0;
            t = 0.0f;
        }
        int result = 0;
        for (int i = 0; i < 4; ++i) {
            final int shift = i * 8;
            final float k0 = yKnots[span] >> shift & 0xFF;
            final float k1 = yKnots[span + 1] >> shift & 0xFF;
            final float k2 = yKnots[span + 2] >> shift & 0xFF;
            final float k3 = yKnots[span + 3] >> shift & 0xFF;
            final float c3 = -0.5f * k0 + 1.5f * k1 + -1.5f * k2 + 0.5f * k3;
            final float c2 = 1.0f * k0 + -2.5f * k1 + 2.0f * k2 + -0.5f * k3;
            final float c1 = -0.5f * k0 + 0.0f * k1 + 0.5f * k2 + 0.0f * k3;
            final float c0 = 0.0f * k0 + 1.0f * k1 + 0.0f * k2 + 0.0f * k3;
            int channel = (int)(((c3 * t + c2) * t + c1) * t + c0);
            if (channel < 0) {
                channel = 0;
            }
            else if (channel > 255) {
                channel = 255;
            }
            result |= channel << shift;
        }
        return result;
    }
    
    /**
     * Weighted sum of red, green and blue with the Rec. 601 luma weights, truncated, with alpha
     * ignored. Pure red 255 alone gives 76.
     */
    public static int luminance(final int rgb) {
        final int r = rgb >> 16 & 0xFF;
        final int g = rgb >> 8 & 0xFF;
        final int b = rgb & 0xFF;
        return (int)(r * 0.299f + g * 0.587f + b * 0.114f);
    }
}
