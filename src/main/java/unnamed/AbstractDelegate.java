package unnamed;

/**
 * <p>Abstract implementation of {@link ItemFilter} delegating
 * its calls to a {@link RelationalOperator} object.</p>
 *
 */
public abstract class AbstractDelegate implements ItemFilter {

    /**
     * Delegate -- {@link RelationalOperator}.
     */
    private final RelationalOperator delegate;

    /**
     * Returns the delegate's code.
     *
     * @return the code
     * @see RelationalOperator
     */
    public final int getCode() {
        return delegate.getCode();
    }

    /**
     * Tests the given value against the delegate.
     *
     * @param bit the flag value
     * @see RelationalOperator
     */
    public final boolean hasFlag(final int bit) {
        return delegate.test(bit);
    }

    /**
     * Tests the given boolean against the delegate.
     *
     * @param mutable flag value
     * @see RelationalOperator
     */
    public final boolean checkEnabled(final boolean mutable) {
        return delegate.testBoolean(mutable);
    }

    /**
     * Returns the description of the operation.
     *
     * @return description of operation
     * @see ItemFilter
     */
    public abstract String describe();

    /**
     * Constructor that sets the {@link RelationalOperator} to delegate to.
     *
     * @param cond condition object
     */
    public AbstractDelegate(final RelationalOperator cond) {
        this.delegate = cond;
    }

    /**
     * Returns the description of the operation.
     *
     * @return description of operation
     * @see ItemFilter
     */
    @Override
    public final String toString() {
        final StringBuffer length = new StringBuffer(64);
        length.append(this.getClass().getName()).append(UniqueList.xorReverse("")).
                append(delegate.getSymbol()).append(describe()).append(BaseChunk.decode(""));
        return length.toString();
    }
}
