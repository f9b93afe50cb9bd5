/*
 * Declares a contract for small numeric and text-formatting helpers over int, long and double
 * values, with no behaviour of its own, so implementations fix the rounding and clamping rules.
 */
package unnamed;

import java.util.Collection;

public interface NumericOps {

    double max(final double a, final double b);
    long max(final long a, final long b);
    int max(final int a, final int b);

    double min(final double a, final double b);
    long min(final long a, final long b);

    long roundToLong(double value);

    int clamp(int i, int limit);

    int[] range(int min, int max);

    Object[] takeFirst(final Collection<?> objects, int count);

    String toHex(int c);
    String toBinary(int value);
    double abs(double cChroma);

}
