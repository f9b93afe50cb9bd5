package unnamed;

/**
 * A statistic computed over an array of values (mean, kurtosis, norms...), that can copy itself.
 */
public interface Distribution {

    /** A copy of this statistic with the same state. */
    Distribution copy();
}
