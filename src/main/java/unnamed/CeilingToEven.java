package unnamed;

public final class CeilingToEven extends DoubleFunction2 {
    private static final long OFFSET = -2;

    // Smallest even integer not below the given non-negative value
    private static long ceilToEven(final double value) {
        final long even = (long) value & OFFSET;
        return even == value ? even : even + 2;
    }

    // Rounds the magnitude up to an even integer and keeps the sign
    @Override
    public double apply(final double value) {
        if (value == 0) {
            return 0;
        }
        if (value > 0) {
            return ceilToEven(value);
        }
        return -ceilToEven(-value);
    }

}
