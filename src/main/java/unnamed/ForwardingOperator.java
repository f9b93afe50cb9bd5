/*
 * Adapts a Stage to the StepHandler interface. Each step's interpolator is wrapped in a StepData
 * together with the fixed first and last indices given at construction, then passed to the
 * delegate. isFinished and reset defer to the delegate's isReady and finish.
 */
package unnamed;

public class ForwardingOperator implements StepHandler {
    private final int firstIndex;
    private final int lastIndex;
    private final Stage delegate;

    public void handleStep(final Copyable interpolator, final boolean isLast) throws FormattedException3 {
        // Forward calls to the delegate
        delegate.process(new StepData(interpolator, firstIndex, lastIndex), isLast);
    }

    public ForwardingOperator(final Stage delegate, final int firstIndex, final int lastIndex) {
        this.delegate   = delegate;
        this.firstIndex = firstIndex;
        this.lastIndex  = lastIndex;
    }

    public boolean isFinished() {
        return delegate.isReady();
    }

    public Stage getDelegate() {
        return delegate;
    }

    public void reset() {
        delegate.finish();
    }

}
