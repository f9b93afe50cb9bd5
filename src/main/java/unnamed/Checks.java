/*
 * Checks a value or a condition at once, throwing a NullPointerException or an
 * IllegalArgumentException without a message.
 */
package unnamed;

/**
 * Argument checks that throw at once.
 */
public final class Checks {

    private Checks() {
    }

    /**
     * Returns its argument, so the check can stand inside an expression.
     */
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }
}
