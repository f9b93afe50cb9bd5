package unnamed;

import java.util.Random;

/**
 * Utility methods for use in working with math.
 */
public final class MathUtil2 {
    public static final float PI = (float) Math.PI;
    public static final float TWO_PI = 2.0f * PI;
    public static final float HALF_PI = 0.5f * PI;
    public static final float QUARTER_PI = 0.25f * PI;
    public static final float THREE_HALF_PI = 3.0f * HALF_PI;
    public static final float PI_SQUARED = 9.869605F;
    public static final float PI_OVER_3 = 1.0471976F;

    public static final float RAD_TO_DEG = 57.295776F;
    public static final float DEG_TO_RAD = 0.017453292F;

    public static final float SQRT_2 = (float) Math.sqrt(2.0);
    public static final float SQRT_3 = (float) Math.sqrt(3.0);
    public static final float LN_2 = (float) Math.log(2.0);

    public static final float INV_PI = 0.31830987F;

    public static final float FLOAT_EPSILON = 1.1920929e-07F;

    // coefficients of the parabolic sine approximation
    private static final double FOUR_OVER_PI = 1.2732395093040454;
    private static final double MINUS_FOUR_OVER_PI_SQUARED = -0.40528470733153665;
    private static final double SIN_CORRECTION = 0.225;

    private static final float FLOAT_MANTISSA_SCALE = 8.388608E06F;
    private static final float INV_MANTISSA_SCALE = 1.1920929e-07F;

    //---------------------------------------------------------------------------------------------
    //  Number comparison
    //---------------------------------------------------------------------------------------------

    /**
     * Returns the absolute value of the specified number.
     * @param a a finite double
     * @return the absolute value of the specified number
     */
    public static final double abs(double a) {
        return (a < 0.0d) ? -a : a;
    }

    /**
     * Returns the absolute value of the specified number.
     * @param a a finite float
     * @return the absolute value of the specified number
     */
    public static final float absFloat(float a) {
        return (a < 0.0f) ? -a : a;
    }

    public static final int absInt(int a) {
        int b = a >> 31;
        return b ^ (a + b);
    }

    public static int signum(int a) {
        return (a < 0) ? -1 : ((a > 0) ? 1 : 0);
    }

    public static int signumFloat(float a) {
        return (a < 0.0f) ? -1 : ((a > 0.0f) ? 1 : 0);
    }

    public static int signumDouble(double a) {
        return (a < 0.0d) ? -1 : ((a > 0.0d) ? 1 : 0);
    }

    public static final double max3Double(double a, double b, double c) {
        return (a > b) ? ((a > c) ? a : c) : ((b > c) ? b : c);
    }

    public static final double min3Double(double a, double b, double c) {
        return (a < b) ? ((a < c) ? a : c) : ((b < c) ? b : c);
    }

    public static final float max3Float(float a, float b, float c) {
        return (a > b) ? ((a > c) ? a : c) : ((b > c) ? b : c);
    }

    public static final float min3Float(float a, float b, float c) {
        return (a < b) ? ((a < c) ? a : c) : ((b < c) ? b : c);
    }

    public static final int max3Int(int a, int b, int c) {
        return (a > b) ? ((a > c) ? a : c) : ((b > c) ? b : c);
    }

    public static final int min3(int a, int b, int c) {
        return (a < b) ? ((a < c) ? a : c) : ((b < c) ? b : c);
    }

    public static final int maxInt(int a, int b) {
        return (a > b) ? a : b;
    }

    public static final int minInt(int a, int b) {
        return (a < b) ? a : b;
    }

    public static final float minFloat(float a, float b) {
        return (a < b) ? a : b;
    }

    public static final double min(double a, double b) {
        return (a < b) ? a : b;
    }

    public static final double maxDouble(double a, double b) {
        return (a > b) ? a : b;
    }

    public static final float maxFloat(float a, float b) {
        return (a > b) ? a : b;
    }

    public static final int clampInt(int a, int min, int max) {
        return (a < min) ? min : (a > max) ? max : a;
    }

    public static final double clampDouble(double a, double min, double max) {
        return (a < min) ? min : (a > max) ? max : a;
    }

    public static final float clampFloat(float a, float min, float max) {
        return (a < min) ? min : (a > max) ? max : a;
    }

    public static final float clamp(float a, float min, float max) {
        return clampFloat(a, min, max);
    }

    public static final int clamp(int a, int min, int max) {
        return clampInt(a, min, max);
    }

    public static final int min(int a, int b) {
        return minInt(a, b);
    }

    public static final int max(int a, int b) {
        return maxInt(a, b);
    }

    public static final int randomBetween(Random rng, int min, int max) {
        return randomIntInRange(rng, min, max);
    }

    public static final float sin(float a) {
        return (float) Math.sin(a);
    }

    public static final float cos(float a) {
        return (float) Math.cos(a);
    }

    public static final float clamp01(float a) {
        if (a < 0.0f) { return 0.0f; }
        if (a > 1.0f) { return 1.0f; }
        return a;
    }

    //---------------------------------------------------------------------------------------------
    //  Number conversion
    //---------------------------------------------------------------------------------------------

    /**
     * Rounds a floating-point number down to an integer.
     * @param a a floating-point number
     * @return the largest integer less than or equal to a
     */
    @Deprecated
    public static final int roundFloatToInt(float a) {
        return floorFloat(a);
    }

    /**
     * Rounds a number to the largest integer that is less than or equal to the specified number.
     * @param a a number
     * @return the largest integer less than or equal to a
     */
    public static final int floorDouble(double a) {
        int i = (int) a;
        return (a < 0.0d && a != i) ? i - 1 : i;
    }

    public static final int floorFloat(float a) {
        int i = (int) a;
        return (a < 0.0f && a != i) ? i - 1 : i;
    }

    public static final int nextPowerOfTwo(int a) {
        int pow2 = 1;
        while(pow2 < a) {
            pow2 <<= 1;
        }
        return pow2;
    }

    /**
     * Returns the largest power of two that is not greater than a.
     * @param a a positive number
     * @return the largest power of two less than or equal to a
     */
    public static final int log2Floor(int a) {
        double lg = Math.log(a);
        int logn = (int) (lg / Math.log(2.0));
        return (int) Math.pow(2, logn);
    }

    public static final float toRadians(float degrees) {
        return degrees * DEG_TO_RAD;
    }

    public static final float toDegrees(float radians) {
        return radians * RAD_TO_DEG;
    }

    //---------------------------------------------------------------------------------------------
    //  Number generation
    //---------------------------------------------------------------------------------------------

    public static Random RANDOM = new Random();

    /**
     * Changes the Random instance used by this class.
     * @param random an instance of Random
     */
    public static void setRandom(Random random) {
        RANDOM = random;
    }

    public static final double randomUpTo(Random rng, double t) {
        return rng.nextDouble() * t;
    }

    public static final int randomIntBelow(int t) {
        return (int) (RANDOM.nextFloat() * t);
    }

    public static final int randomIndex(Random rng, int t) {
        return (int) (rng.nextDouble() * t);
    }

    public static final int randomIntOffset(int min, int max) {
        return (int) (RANDOM.nextFloat() * (max - min)) + min;
    }

    public static final int randomIntInRange(Random rng, int min, int max) {
        return (int) (rng.nextDouble() * (max - min)) + min;
    }

    public static final double randomInRange(Random rng, double min, double max) {
        return rng.nextDouble() * (max - min) + min;
    }

    public static final float randomFloatUpTo(float max) {
        return RANDOM.nextFloat() * max;
    }

    public static final float randomFloatBelow(Random rng, float max) {
        return rng.nextFloat() * max;
    }

    public static final float randomFloatInRange(float min, float max) {
        return RANDOM.nextFloat() * (max - min) + min;
    }

    public static final float randomFloatBetween(Random rng, float min, float max) {
        return rng.nextFloat() * (max - min) + min;
    }

    public static final float randomSigned() {
        return RANDOM.nextFloat() * 2 - 1;
    }

    public static final float randomSignedFloat(Random rng) {
        return rng.nextFloat() * 2 - 1;
    }

    public static final float randomSignedFloat() {
        return randomSigned();
    }

    public static final float randomSigned(Random rng) {
        return randomSignedFloat(rng);
    }

    public static final boolean randomBoolean(Random rng) {
        return rng.nextBoolean();
    }

    public static final boolean coinFlip() {
        return Math.random() < 0.5d;
    }

    //---------------------------------------------------------------------------------------------
    //  Functions
    //---------------------------------------------------------------------------------------------

    /**
     * Returns an approximation of the inverse square root of a, using one Newton step.
     */
    @Deprecated
    public static final float fastInverseSqrt(float a) {
        float b = 0.5f * a;

        a = Float.intBitsToFloat(1597463174 - (Float.floatToIntBits(a) >> 1));
        return a * (1.5f - b * a * a);
    }

    /**
     * Returns the reciprocal of the approximated inverse square root of a, or 0 if that is not positive.
     */
    @Deprecated
    public static final float safeReciprocal(float a) {
        a = fastInverseSqrt(a);
        return (a > 0.0f) ? (1.0f / a) : 0.0f;
    }

    /**
     * Approximates x raised to the power p from the bit representation of x.
     * @param x a value to raise to a power
     * @param p a power to raise the base by
     * @return the approximated power
     */
    public static final float fastPow(float x, float p) {
        float l = Float.floatToRawIntBits(x) * INV_MANTISSA_SCALE - 127.0f;
        float z = l - ((l >= 0.0f) ? (int) l : (int) l - 1);
        p *= l + (z - z * z) * 0.346607f;
        float w = p - ((p >= 0.0f) ? (int) p : (int) p - 1);
        return Float.intBitsToFloat((int) ((p + 127.0f - (w - w * w) * 0.33971f) * FLOAT_MANTISSA_SCALE));
    }

    //---------------------------------------------------------------------------------------------
    //  Trig
    //---------------------------------------------------------------------------------------------

    /**
     * Reduces an angle to the range [-PI/2, PI/2] with the same sine.
     */
    public static final float reduceAngleFloat(float a) {
        a %= TWO_PI;
        if (absFloat(a) > PI) {
            a -= a > 0 ? TWO_PI : -TWO_PI;
        }
        if (absFloat(a) > HALF_PI) {
            a = (a > 0 ? PI : -PI) - a;
        }
        return a;
    }

    /**
     * Reduces an angle to the range [-PI/2, PI/2] with the same sine.
     */
    public static final double reduceAngle(double a) {
        a %= 6.2831854820251465;
        if (abs(a) > 3.1415927410125732) {
            a -= a > 0 ? 6.2831854820251465 : -6.2831854820251465;
        }
        if (abs(a) > 1.5707963705062866) {
            a = (a > 0 ? 3.1415927410125732 : -3.1415927410125732) - a;
        }
        return a;
    }

    /**
     * Parabolic approximation of the sine, with a correction term.
     */
    public static final double sinApprox(double a) {
        a = FOUR_OVER_PI * a + MINUS_FOUR_OVER_PI_SQUARED * a * abs(a);
        return SIN_CORRECTION * (a * abs(a) - a) + a;
    }

    /**
     * Approximation of the cosine based on {@link #sinApprox(double)}.
     */
    public static final double cosApprox(double a) {
        return sinApprox(a + (a > 1.5707963705062866 ? -4.712389F : 1.5707964F));
    }

    /**
     * Returns an approximation of the sine of an angle, in radians.
     */
    public static final double sinDouble(double a) {
        a = reduceAngle(a);
        if (abs(a) <= 0.7853981852531433) {
            return (float) sinApprox(a);
        }
        return (float) cosApprox(1.5707963705062866 - a);
    }

    /**
     * Returns an approximation of the cosine of an angle, in radians.
     */
    public static final double cosDouble(double a) {
        return sinDouble(a + 1.5707963705062866);
    }

    /**
     * Returns an approximation of the sine of an angle, in radians.
     */
    public static final float sinFloat(float a) {
        a = reduceAngleFloat(a);
        if (absFloat(a) <= QUARTER_PI) {
            return (float) sinApprox((double) a);
        }
        return (float) cosApprox(HALF_PI - a);
    }

    /**
     * Returns an approximation of the cosine of an angle, in radians.
     */
    public static final float cosFloat(float a) {
        return sinFloat(a + HALF_PI);
    }

}
