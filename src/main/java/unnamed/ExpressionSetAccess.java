package unnamed;

/**
 * Marks the constructor of {@link ExpressionSet} that other classes call.
 */
public final class ExpressionSetAccess {

    /**
     * Private constructor: no instance can be made outside this class.
     */
    private ExpressionSetAccess() {
    }
}
