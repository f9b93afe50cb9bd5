package unnamed;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Orders the results of the runs of a multi-start optimizer, the best first: the smallest value
 * when minimizing, the largest otherwise; failed runs (null) come last.
 */
public class ValueOrderComparator implements Comparator<Edge>, Serializable {

    private static final long serialVersionUID = 1L;

    /** The optimizer whose results are ordered. */
    public final MultiStartOptimizer owner;

    private final PlanOptions goal;

    public ValueOrderComparator(final MultiStartOptimizer owner, final PlanOptions goal) {
        this.owner = owner;
        this.goal = goal;
    }

    public int compare(final Edge a, final Edge b) {
        // Failed runs (null) sort after every result; two nulls are equal.
        if (a == null) {
            return (b == null) ? 0 : 1;
        } else if (b == null) {
            return -1;
        }
        // Double.compare puts NaN above every number and -0.0 below 0.0.
        final int order = Double.compare(a.getValue(), b.getValue());
        // Every goal other than MINIMIZE reverses the order, so the largest value comes first.
        return (goal == PlanOptions.MINIMIZE) ? order : -order;
    }
}
