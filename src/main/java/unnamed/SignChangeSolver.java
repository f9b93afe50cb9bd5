/*
 * Scans a one-dimensional function along a direction for sign changes and pins each crossing with
 * a Brent solver. solve steps from the current point toward a target and watches for the sampled
 * sign to differ from the stored end sign. On a new crossing it keeps the refined root as pending.
 * bracket then evaluates a chosen point; if that point lies within accuracy of the pending root,
 * bracket makes it the root estimate and has the function classify it. commit after that records
 * state-1 roots and clears the pending root. iterate moves the point by one accuracy in the scan
 * direction.
 */
package unnamed;

public class SignChangeSolver {

    private final ObjectivePoint function;
    private final double accuracy;
    private final double stepSize;
    private int state;
    private final int maxIterations;

    /**
     * Function value at currentPoint. solve uses it as the value at the left end of its first
     * sub-interval.
     */
    private double valueAtPoint;
    private double rootEstimate;
    private boolean bracketFound;
    private boolean increasing;
    private boolean ascending;
    /**
     * Sign at the current end, true for values >= 0. solve reports a crossing when a sampled sign
     * differs from it.
     */
    private boolean positiveAtEnd;
    private double currentPoint;
    private double bracketRoot;

    public SignChangeSolver(ObjectivePoint function, double stepSize, double accuracyHint, int maxIterations) {
        this.function = function;
        this.stepSize = stepSize;
        this.accuracy = MathUtil4.abs(accuracyHint);
        this.maxIterations = maxIterations;


        // NaN means no point has been evaluated yet and no root is known. isConverged holds only
        // once state becomes 0.
        this.currentPoint = Double.NaN;
        this.valueAtPoint = Double.NaN;
        this.positiveAtEnd = true;
        this.bracketFound = false;
        this.bracketRoot = Double.NaN;
        this.rootEstimate = Double.NaN;
        this.increasing = true;
        this.state = 3;
    }

    /**
     * Decodes an obfuscated string by XOR-ing its characters, from the end,
     * with two alternating keys.
     */
    public static String decodeString(Object input) {
        int i2;
        int shift = 5 << 3 ^ 2;
        int toBreak = 5 << 4 ^ 1 << 1;
        int key = 4 << 3 ^ 2;

        int length = ((String) input).length();
        int i;

        char[] crypted = new char[length];
        int index = (i2 = (i = length - 1));

        for (; index >= 0; index = i2) {
            int i3 = i2--;
            int c1 = ((String) input).charAt(i3);
            crypted[i3] = (char) (key ^ c1);
            if (i2 < 0) {
                break;
            }
            int i4 = i2--;
            char c = ((String) input).charAt(i4);
            crypted[i4] = (char) (shift ^ c);
        }
        return new String(crypted);
    }

    public static ObjectivePoint functionOf(SignChangeSolver solver) {
        return solver.function;
    }

    public ObjectivePoint getFunction() {
        return function;
    }

    public double getAccuracy() {
        return accuracy;
    }

    public double getBracketRoot() {
        // Returns positive infinity, not NaN, when no crossing is pending.
        return bracketFound ? bracketRoot : Double.POSITIVE_INFINITY;
    }

    public boolean isConverged() {
        return state == 0;
    }

    public double getStepSize() {
        return stepSize;
    }

    /**
     * Return the maximum number of iterations.
     *
     * @return the number of maximum iterations.
     */
    public int getMaxIterations() {
        return maxIterations;
    }

    public void iterate(final Copyable obj) throws SolverException {
        try {
            // The step uses the accuracy, not the stepSize field, with a sign from the direction:
            // with accuracy 0.001 and a descending scan it is -0.001.
            double stepSize = obj.isAscending() ? getAccuracy() : -getAccuracy();
            currentPoint = obj.getPoint() + stepSize;
            obj.setPoint(currentPoint);
            valueAtPoint = function.evaluate(currentPoint, obj.getParameters());

            // An exact zero has no sign, so the sign is taken from another evaluation at the point
            // obj reports, and values <= 0 count as positive.
            if (valueAtPoint == 0.0) {
                double point = obj.getPoint();
                obj.setPoint(point);
                positiveAtEnd = function.evaluate(point, obj.getParameters()) <= 0.0;
            } else {
                positiveAtEnd = valueAtPoint >= 0.0;
            }
        } catch (FormattedException3 exception) {
            throw new SolverException(exception);
        }
    }

    public void bracket(double point, double[] parameters) throws SolverException {
        this.currentPoint = point;
        valueAtPoint = function.evaluate(point, parameters);

        // Inside the accuracy window of the pending root, the point becomes the root estimate and
        // the end sign follows the direction of the crossing. The function then classifies the
        // point, given whether the crossing direction agrees with the scan direction. Outside the
        // window, only the sign is refreshed and state returns to 3.
        if (bracketFound && MathUtil4.abs(bracketRoot - point) <= accuracy) {
            rootEstimate = point;
            positiveAtEnd = increasing;
            state = function.classify(point, parameters, !(increasing ^ ascending));
        } else {
            positiveAtEnd = valueAtPoint >= 0.0;
            state = 3;
        }
    }

    public boolean commit(double point, double[] parameters) throws SolverException {
        // Uses the state set by the bracket call that came before it at the same point. Inside the
        // window it records the point for state 1, clears the pending root, and returns true only
        // for states 1 and 2. A point outside the window leaves the pending root in place.
        if (bracketFound && MathUtil4.abs(bracketRoot - point) <= accuracy) {
            if (state == 1) {
                function.record(point, parameters);
            }

            bracketFound = false;
            bracketRoot = Double.NaN;
            return state == 1 || state == 2;
        } else {
            return false;
        }
    }

    public boolean solve(final Copyable parameters)
            throws FormattedException3, SolverException, BracketException {
        try {
            this.ascending = parameters.isAscending();
            double target = parameters.getTarget();

            // A target within accuracy of the current point counts as already reached.
            if (MathUtil4.abs(target - currentPoint) < accuracy) {
                return false;
            }
            /*
             * shift by 'accuracy'
             */
            double ascending = this.ascending ? currentPoint + accuracy : currentPoint - accuracy;
            // Starting one accuracy past the current point keeps a root at that point from being
            // found again. The span is cut into equal steps no longer than stepSize. With
            // currentPoint 0, accuracy 0.001, ascending, target 1.0 and stepSize 0.3, d1 is 0.999
            // and p is ceil(3.33) = 4. The samples are then 0.25075, 0.5005, 0.75025 and 1.0.
            double d1 = target - ascending;
            int p = MathUtil4.max(1, (int) MathUtil4.ceil(MathUtil4.abs(d1) / stepSize));
            double d2 = d1 / p;
            double arg;
            // The first sub-interval starts at the unshifted current point, with its stored value.
            double balanceAt = currentPoint;
            double change = valueAtPoint;


            for (int i = 0; i < p; ++i) {
                arg = ascending + (i + 1) * d2;
                parameters.setPoint(arg);
                double y2 = function.evaluate(arg, parameters.getParameters());
                // The comparison uses the end sign held at the start of the call, which is not
                // updated while the samples are taken.
                if (positiveAtEnd ^ y2 >= 0.0) {
                    /*
                     * sign change detected
                     */
                    {
                        // Records whether the function rose across the crossing; bracket later
                        // uses it as the end sign.
                        increasing = y2 >= change;
                        {
                            Filter filter = new FunctionEvaluator(this, parameters);
                            BrentSolver3 solver = new BrentSolver3(accuracy);
                            double result;

                            // A product >= 0 means the left end lacks the opposite sign, for
                            // example when change is zero or came from another evaluation than the
                            // one that set positiveAtEnd.
                            if (change * y2 >= 0.0) {
                                /*
                                 * nudge the left end until the signs differ
                                 */
                                double delta = (this.ascending ? 0.25 : -0.25) * accuracy;
                                int i2 = 0;
                                // At most four quarter-accuracy moves, one accuracy in total. A
                                // zero at either end stops the nudging, and a left end still
                                // strictly on the same side throws MathException.
                                while (i2 < 4 && change * y2 > 0.0) {
                                    balanceAt += delta;
                                    try {
                                        change = filter.evaluate(balanceAt);
                                        i2++;
                                    } catch (FilterException exception) {
                                        throw new FormattedException3(exception);
                                    }
                                }
                                if (change * y2 > 0.0) {
                                    throw new MathException();
                                }
                            }
                            try {
                                // Brent's method needs its bounds in ascending order, so they are
                                // swapped for a descending scan.
                                result = balanceAt <= arg
                                        ? solver.computeDefault(maxIterations, filter, balanceAt, arg)
                                        : solver.computeDefault(maxIterations, filter, arg, balanceAt);
                            } catch (FilterException exception) {
                                throw new FormattedException3(exception);
                            }

                            // A result within accuracy of the previous root estimate is a crossing
                            // already handled, so scanning goes on from this sample.
                            if (!Double.isNaN(rootEstimate)
                                    && MathUtil4.abs(result - balanceAt) <= accuracy
                                    && MathUtil4.abs(result - rootEstimate) <= accuracy) {
                                balanceAt = arg;
                                change = y2;
                            } else if (!Double.isNaN(rootEstimate)
                                    && MathUtil4.abs(rootEstimate - result) <= accuracy) {
                                /*
                                 * not sufficiently distant to the previous root
                                 */
                                balanceAt = arg;
                                change = y2;
                            } else {
                                // A new crossing is kept as pending and the call returns at once,
                                // leaving the remaining samples unvisited.
                                bracketRoot = result;
                                bracketFound = true;
                                return true;
                            }
                        }
                    }
                } else {
                    /*
                     * continue search-loop
                     */
                    balanceAt = arg;
                    change = y2;
                }
            }
            /*
             * no sign change found in this step
             */
            bracketFound = false;
            bracketRoot = Double.NaN;
            return false;
        } catch (DerivativeException exception) {
            // Wrapped evaluation errors are rethrown as the exceptions they carry.
            throw exception.unwrap();
        } catch (EvaluationError error) {
            throw error.unwrap();
        }
    }
}
