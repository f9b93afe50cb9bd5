/*
 * Exception that carries the rejected point or points as a double array. Single values are wrapped
 * in a one-element array. Array arguments are cloned on entry, and getValues returns a clone, so
 * neither the thrower nor a caller can change the stored values. The first two constructors use
 * the INVALID_POINT message. The others take a cause, a Context or a String message (wrapped in a
 * StringHolder), and format arguments.
 */
package unnamed;

public class FilterException extends FormattedException {
    private double[] values;

    private static final long serialVersionUID = 1384427981840836868L;

    public FilterException(double p) {
        super(ErrorMessages4.INVALID_POINT,
            Double.valueOf(p));

        this.values = new double[] { p };
    }

    public FilterException(double[] p) {
        super(ErrorMessages4.INVALID_POINT,
            new ArrayRealVector(p));

        // A null array makes clone throw NullPointerException here, and the same holds in every
        // array constructor.
        this.values = ((double[]) p.clone());
    }

    public FilterException(Throwable ex, double p) {
        super(ex);
        this.values = new double[] { p };
    }

    public FilterException(Throwable ex, double[] p) {
        super(ex);
        this.values = ((double[]) p.clone());
    }

    public FilterException(double[] p, Context context, Object... args)
    {
        super(context, args);
        this.values = ((double[]) p.clone());
    }

    /**
     * A plain message string is wrapped in a StringHolder and passed to the Context constructor.
     */
    public FilterException(double[] p, String message, Object... args)
    {
        this(p, new StringHolder(message), args);
    }

    public FilterException(Throwable ex, double[] p, Context context, Object... args)
    {
        super(ex, context, args);
        this.values = ((double[]) p.clone());
    }

    public FilterException(Throwable ex, double[] p, String message, Object... args)
    {
        this(ex, p, new StringHolder(message), args);
    }

    public double[] getValues() {
        // Returns a fresh copy on each call, so changes to the result never reach the exception.
        return (double[]) this.values.clone();
    }

    public FilterException(double p, Context context, Object... args)
    {
        super(context, args);
        this.values = new double[] { p };
    }

    public FilterException(double p, String message, Object... args)
    {
        this(p, new StringHolder(message), args);
    }

    public FilterException(Throwable ex, double p, Context context, Object... args)
    {
        super(ex, context, args);
        this.values = new double[] { p };
    }

    public FilterException(Throwable ex, double p, String message, Object... args)
    {
        this(ex, p, new StringHolder(message), args);
    }
}
