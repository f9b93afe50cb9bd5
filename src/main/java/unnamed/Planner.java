/*
 * Builds an Edge from the given inputs under a settable capacity; plan may throw
 * ConvergenceException.
 */
package unnamed;

import java.util.Collection;

public interface Planner {
    int getSize();

    void setCapacity(int max_triple_segment_count);

    int getCapacity();

    Edge plan(OffsetFunction dimensions, Collection<DebugStringsD> parser, PlanOptions debug, boolean debugcols) throws ConvergenceException;
}
