package unnamed;

public interface BoundsPredicate {

    boolean test(int t, Edge x, Edge y);

    /** Same as {@link #test(int, Edge, Edge)}: whether the search converged at that iteration. */
    default boolean converged(int iteration, Edge previous, Edge current) {
        return test(iteration, previous, current);
    }
}
