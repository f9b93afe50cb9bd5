package unnamed;

/**
 * Token that only the owner of a private constructor can pass, to reach it from outside.
 */
public final class EvaluatorAccess {

    /**
     * Private constructor: no instance can be made outside this class.
     */
    private EvaluatorAccess() {
    }
}
