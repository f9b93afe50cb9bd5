/*
 * Collects constraints and objectives in insertion order and hands them out only as new arrays,
 * never as the backing lists. getTiles returns every objective and getMarkers every constraint.
 * getComponents returns only the objectives whose isFlag is false.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Holds constraints and objectives.
 */
@Deprecated
public class ConstraintSet implements ComponentProvider {
    private final List<Constraint> constraints;
    /**
     * Duplicates are kept; each add appends one element.
     */
    private final List<NamedValue2> objectives = new ArrayList();

    public NamedValue2[] getTiles() {
        return objectives.toArray(new NamedValue2[objectives.size()]);
    }

    public void addConstraint(final Constraint constraint) {
        constraints.add(constraint);
    }

    public void addObjective(final NamedValue2 objective) {
        objectives.add(objective);
    }

    public Constraint[] getMarkers() {
        return constraints.toArray(new Constraint[constraints.size()]);
    }

    /**
     * Returns the objectives that are not ignored.
     */
    public NamedValue2[] getComponents() {
        final List<NamedValue2> active;
        active = new ArrayList<NamedValue2>(objectives.size());
        Iterator<NamedValue2> it = objectives.iterator();
        while (it.hasNext()) {
            NamedValue2 objective = it.next();
            // Objectives flagged true are skipped; with no objectives the result is a zero-length
            // array.
            if (!objective.isFlag()) {
                active.add(objective);
            }
        }
        return active.toArray(new NamedValue2[active.size()]);
    }

    public ConstraintSet() {
        constraints = new ArrayList<Constraint>();
    }
}
