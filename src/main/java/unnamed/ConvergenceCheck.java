package unnamed;

/**
 * Decides whether an iterative algorithm has converged from its last two steps.
 */
public interface ConvergenceCheck {
}
