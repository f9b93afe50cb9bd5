/*
 * Holds the state that a bracketing root solver shares: an interval [lowerBound, upperBound], an
 * evaluation count, a tolerance that reset() returns to 1.0E-15, and an initialized flag.
 * initialize or initializeWithIndex must run before getAbsoluteAccuracy or getInitialGuess,
 * because both call checkInitialized and throw an illegal-state error otherwise; resetEvaluations
 * clears the flag again. verifyBracket chains checkOrdered and isBracketing, so it rejects an
 * interval that is not strictly increasing or whose end values do not have strictly opposite
 * signs. Both compute methods always throw an unsupported-operation error, so a subclass that
 * solves must override them.
 */
package unnamed;

@Deprecated
public abstract class AbstractBracketingSolver extends BaseSolver implements RootFinder {

    /**
     * reset() copies this value back into tolerance; both constructors set it to 1.0E-15.
     */
    public double defaultTolerance;
    public double tolerance;

    /**
     * The initialize methods set this flag and resetEvaluations clears it; checkInitialized is the
     * only reader.
     */
    public boolean initialized = false;

    public double lowerBound;
    public double upperBound;

    /**
     * Holds the function given to the second constructor; it stays null when the first constructor
     * is used.
     */
    @Deprecated
    public Filter solver;

    public AbstractBracketingSolver(final int maxEvals, final double precision) {
        super(maxEvals, precision);
        defaultTolerance = 1.0E-15;
        tolerance = defaultTolerance;
    }

    /**
     * Construct a solver for the given function.
     *
     * @param function the function to solve.
     * @param maxEvals maximum number of evaluations
     * @param accuracy the accuracy or assumed accuracy for the algorithm.
     * @throws DefaultView function is {@code null}
     */
    @Deprecated
    public AbstractBracketingSolver(final Filter function,
                                    final int maxEvals,
                                    final double accuracy) {
        super(maxEvals, accuracy);
        if (function == null) {
            throw new DefaultView(ErrorMessages4.NULL_FUNCTION);
        }
        solver = function;
        defaultTolerance = 1.0E-15;
        tolerance = defaultTolerance;
    }

    /**
     * Stores the interval and evaluation count and marks the solver initialized, so the checked
     * getters stop throwing.
     */
    public final void initialize(final double lower, final double upper, final int maxEvals) {
        this.lowerBound = lower;
        this.upperBound = upper;
        this.evaluations = maxEvals;
        this.initialized = true;
    }

    /**
     * Works like initialize but leaves upperBound untouched, so it keeps any earlier value, or 0.0
     * if none was ever set.
     */
    public final void initializeWithIndex(final double lower, final int maxEvals) {
        this.lowerBound = lower;
        this.evaluations = maxEvals;
        this.initialized = true;
    }

    public final void resetEvaluations() {
        evaluations = 0;
        initialized = false;
    }

    public double computeDefault(int nanos_before, Filter f, double argument1, double argument2) throws BracketException, FilterException {
        throw LocalizedException2.createUnsupported(ErrorMessages4.UNSUPPORTED_OPERATION);
    }

    public double compute(int nanos_before,  Filter f, double argument1, double argument2, double time_length) throws BracketException, FilterException, IllegalArgumentException {
        throw LocalizedException2.createUnsupported(ErrorMessages4.UNSUPPORTED_OPERATION);
    }

    public void reset() {
        tolerance = defaultTolerance;
    }

    public void setTolerance(final double tolerance) {
        this.tolerance = tolerance;
    }

    public double getResult() {
        return result;
    }

    public void verifyBracket(final double lower, final double upper, final Filter f) throws FilterException {
        checkOrdered(lower, upper);
        // This is reached only for an ordered interval. On failure the function is evaluated at
        // both ends again so that the values go into the error.
        if (isBracketing(lower, upper, f)  == false) {
            throw LocalizedException2.create(
                    ErrorMessages4.NOT_BRACKETING,
                    lower, upper, f.evaluate(lower), f.evaluate(upper));
        }
    }

    /**
     * The comparisons are strict, so a zero or NaN at either end gives false: f(a)=-1 with f(b)=2
     * gives true, but f(a)=0 with f(b)=2 gives false even though a is a root.
     */
    public boolean isBracketing(double a, double b, Filter function) throws FilterException {
        double yA = function.evaluate(a);
        double yB = function.evaluate(b);
        if (yA > 0 && yB < 0 || yA < 0 && yB > 0) {
            return true;
        }
        return false;
    }

    public void checkBetween(final double lower, final double value, final double upper) {
        if (isBetween(lower, value, upper) == false) {
            throw LocalizedException2.create(ErrorMessages4.NOT_BETWEEN, lower, value, upper);
        }
    }

    /**
     * Both ends are excluded, so isBetween(0, 0, 1) is false.
     */
    public boolean isBetween(double a, double c, double b) {
        return a < c && c < b;
    }

    /**
     * Equal ends also fail, so a zero-width interval such as (2, 2) is rejected.
     */
    public void checkOrdered(double a, double b) {
        if (a >= b) {
            throw LocalizedException2.create(
                    ErrorMessages4.NOT_ORDERED, a, b);
        }
    }

    public void checkInitialized() throws IllegalStateException {
        if (initialized == false) {
            throw LocalizedException2.createIllegalState(
                    ErrorMessages4.NOT_INITIALIZED);
        }
    }

    public double getAbsoluteAccuracy() {
        checkInitialized();
        return upperBound;
    }

    public double getInitialGuess() {
        checkInitialized();
        return lowerBound;
    }

}
