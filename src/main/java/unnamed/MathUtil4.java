/*
 * Static wrappers over java.lang.Math that return exactly what the Math method returns, NaN and
 * infinity cases included, and a private constructor keeps the class from being instantiated.
 * Besides the direct wrappers, distance returns an absolute difference, apply returns its argument
 * unchanged and combine is a second route to pow.
 */
package unnamed;

/**
 * Static elementary functions used by the numerics classes.
 */
public final class MathUtil4 {

    private MathUtil4() {
    }

    public static double abs(double x) {
        return Math.abs(x);
    }

    public static double max(double a, double b) {
        return Math.max(a, b);
    }

    public static float max(float a, float b) {
        // For floats as for doubles, a NaN argument gives NaN, and +0.0 counts as larger than
        // -0.0.
        return Math.max(a, b);
    }

    public static int max(int a, int b) {
        return Math.max(a, b);
    }

    public static long max(long a, long b) {
        return Math.max(a, b);
    }

    public static double min(double a, double b) {
        return Math.min(a, b);
    }

    public static int min(int a, int b) {
        return Math.min(a, b);
    }

    public static long min(long a, long b) {
        return Math.min(a, b);
    }

    public static double sqrt(double x) {
        return Math.sqrt(x);
    }

    public static double exp(double x) {
        return Math.exp(x);
    }

    /**
     * Stays precise near zero, where exp(x) - 1 would lose digits to cancellation.
     */
    public static double expm1(double x) {
        return Math.expm1(x);
    }

    public static double log(double x) {
        return Math.log(x);
    }

    public static double pow(double x, double y) {
        return Math.pow(x, y);
    }

    public static double floor(double x) {
        return Math.floor(x);
    }

    public static double ceil(double x) {
        return Math.ceil(x);
    }

    public static double sin(double x) {
        return Math.sin(x);
    }

    public static double cos(double x) {
        return Math.cos(x);
    }

    public static double sinh(double x) {
        return Math.sinh(x);
    }

    public static double asin(double x) {
        return Math.asin(x);
    }

    public static double acos(double x) {
        return Math.acos(x);
    }

    public static double atan2(double y, double x) {
        return Math.atan2(y, x);
    }

    public static double hypot(double x, double y) {
        return Math.hypot(x, y);
    }

    public static double ulp(double x) {
        // The gap to the next double away from zero; ulp(1.0) is 2^-52.
        return Math.ulp(x);
    }

    /** Distance between two values on the real line. */
    public static double distance(double a, double b) {
        // distance(3, -2) is 5; a NaN argument gives NaN.
        return Math.abs(a - b);
    }

    /** Uniform random value in [0, 1). */
    public static double nextRandom() {
        // Math.random draws from one shared generator, so no seed makes the results repeatable.
        return Math.random();
    }

    /** The identity function. */
    public static double apply(double x) {
        return x;
    }

    /** x raised to the power y. */
    public static double combine(double x, double y) {
        return Math.pow(x, y);
    }
}
