package unnamed;

/**
 * Gives the root finders.
 */
public class SolverFactory {

    private static final SolverFactory INSTANCE = new SolverFactory();

    public static SolverFactory getInstance() {
        return INSTANCE;
    }

    /** A new root finder using Brent's method. */
    public RootFinder getRootFinder() {
        // A new instance per call, so callers never share a solver's state.
        return new BrentSolver3();
    }
}
