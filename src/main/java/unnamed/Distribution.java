package unnamed;

/**
 * A statistic computed over an array of values (mean, kurtosis, norms...).
 */
public interface Distribution {
}
