package unnamed;

/**
 * Thrown when a function cannot be evaluated at the given arguments.
 */
public class EvaluationException extends Exception {
}
