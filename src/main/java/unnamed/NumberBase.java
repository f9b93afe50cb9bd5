/*
 * Exception for a number below a lower bound, holding a message pattern and its arguments, the
 * wrong value and the minimum. Both message methods fill the same pattern, one in the US locale
 * and one in the default locale; with a null pattern they fall back to the superclass message,
 * which is null because no message is passed up.
 */
package unnamed;

import java.util.Locale;

/**
 * Thrown when a number is below its minimum (or at it, where the bound is not allowed).
 */
public class NumberBase extends IllegalArgumentException {

    private static final long serialVersionUID = 1L;

    private final Context pattern;

    private final Object[] arguments;

    private final Number min;

    private final boolean boundIsAllowed;

    public NumberBase(final Context pattern, final Number wrong, final Number min, final boolean boundIsAllowed) {
        this.pattern = pattern;
        // The pattern receives the wrong value first and the minimum second.
        this.arguments = new Object[] { wrong, min };
        this.min = min;
        this.boundIsAllowed = boundIsAllowed;
    }

    public NumberBase(final Number wrong, final Number min, final boolean boundIsAllowed) {
        this(ErrorMessages4.OUT_OF_RANGE, wrong, min, boundIsAllowed);
    }

    public Number getMin() {
        return min;
    }

    public boolean getBoundIsAllowed() {
        return boundIsAllowed;
    }

    /**
     * A copy, so callers cannot change what later messages are built from.
     */
    public Object[] getArguments() {
        return arguments.clone();
    }

    @Override
    public String getMessage() {
        return pattern == null ? super.getMessage() : pattern.format(Locale.US, arguments);
    }

    @Override
    public String getLocalizedMessage() {
        return pattern == null ? super.getMessage() : pattern.format(Locale.getDefault(), arguments);
    }
}
