package unnamed;

/**
 * Calls a method and gives its result as the type asked for.
 */
public abstract class Invoker {
    /**
     * Implementations return the result of the call as returnType.
     */
    public abstract <T> T invoke(Class<T> returnType) throws Exception;

    /** Refuses a missing type. */
    protected <T> void checkType(Class<T> type) {
        // A null type fails at once, with a NullPointerException that has no message.
        if (type == null) {
            throw new NullPointerException();
        }
    }
}
