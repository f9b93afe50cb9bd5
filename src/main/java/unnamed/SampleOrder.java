package unnamed;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Orders samples by x, then by y, then by weight; null samples last.
 */
public class SampleOrder implements Comparator<Sample>, Serializable {

    private static final long serialVersionUID = 1L;

    /** The estimator that sorts its samples with this order. */
    public final PeakWidthEstimator owner;

    public SampleOrder(PeakWidthEstimator owner) {
        this.owner = owner;
    }

    @Override
    public int compare(Sample a, Sample b) {
        // Nulls sort after every sample, and two nulls compare equal.
        if (a == null && b == null) {
            return 0;
        }
        if (a == null) {
            return 1;
        }
        if (b == null) {
            return -1;
        }
        // Double.compare orders -0.0 before 0.0 and puts NaN after all numbers.
        int c = Double.compare(a.getX(), b.getX());
        if (c != 0) {
            return c;
        }
        c = Double.compare(a.getY(), b.getY());
        if (c != 0) {
            return c;
        }
        return Double.compare(a.getWeight(), b.getWeight());
    }
}
