/*
 * Adapts numeric functions to the TileCombiner interface and holds one shared instance of each,
 * plus constants that name them by operator number. combine runs a subclass's evaluateValue on the
 * argument entries and wraps a finite result in a ConstantExpression. A ParseFailure thrown during
 * evaluation, or a NaN or infinite result, is returned as that failure's error code instead of a
 * value. evaluateDouble is a helper that turns one argument entry into a finite double under the
 * same finiteness rule.
 */
package unnamed;

/**
 * Base for functions whose result is a single finite number, with shared function instances.
 */
public abstract class AbstractFunction implements TileCombiner {

    public static final double zeroValue = 0.0d;
    public static final ConstantExpression zeroConstant = new ConstantExpression(zeroValue);
    public static final double tenValue = 10.0d;
    public static final ConstantExpression twoValue = new ConstantExpression(2.0d);
    public static final ConstantExpression piValue = new ConstantExpression(Math.PI);
    /**
     * logTen holds the natural logarithm of ten, about 2.302585.
     */
    public static final double logTen = Math.log(
            tenValue);

    /**
     * All these instances are created once, when the class loads. Where a SLOT constant below
     * names one of these fields, it shares that object rather than a copy.
     */
    public static final TileCombiner wrappedMathFunction = new WrappedMathFunction();
    public static final TileCombiner minFunction = new MinFunction();
    public static final TileCombiner arcSineFunction = new ArcSineFunction();
    public static final TileCombiner sineFunction2 = new SineFunction2();
    public static final TileCombiner truncateFunction = new TruncateFunction();
    public static final TileCombiner cubeRootFunction = new CubeRootFunction();
    public static final TileCombiner ceilingFunction = new CeilingFunction();
    public static final TileCombiner ceilFunction = new CeilFunction();
    public static final TileCombiner cosineFunction = new CosineFunction();
    public static final TileCombiner atan2Function = new Atan2Function();
    public static final TileCombiner scalarDoubleFunction = new ScalarDoubleFunction();
    public static final TileCombiner powerFunction = new Power2Function();
    public static final TileCombiner arcTangentFunction = new ArcTangentFunction();
    public static final TileCombiner degreesToRadians = new DegreesToRadians();
    public static final TileCombiner sineFunction = new SineFunction();
    public static final TileCombiner floorFunction = new FloorFunction();
    public static final TileCombiner rangeEvaluator = new RangeEvaluator();
    public static final TileCombiner halfFunction = new HalfFunction();
    public static final TileCombiner logFunction2 = new LogFunction2();
    public static final TileCombiner negateFunction = NegateFunction.INSTANCE;
    public static final TileCombiner arcCosineFunction = new ArcCosineFunction();
    public static final TileCombiner cubeFunction = new CubeFunction();
    public static final TileCombiner expFunction = new ExpFunction();
    public static final TileCombiner logFunction = new LogFunction();
    public static final TileCombiner absFunction = new AbsFunction();
    public static final TileCombiner signFunction = new SignFunction();
    public static final TileCombiner expFunction2 = new ExpFunction2();
    public static final TileCombiner sqrtFunction = new SqrtFunction();
    public static final TileCombiner naturalLogFunction = new NaturalLogFunction();
    public static final TileCombiner squareFunction = new SquareFunction();
    public static final TileCombiner roundingFunction = new RoundingFunction();
    public static final TileCombiner hypotFunction = new HypotFunction();
    public static final TileCombiner nullColorSource = new NullColorSource();
    public static final TileCombiner reciprocalFunction = new ReciprocalFunction();
    public static final TileCombiner modulusFunction = new ModulusFunction();
    public static final TileCombiner maxFunction = new MaxFunction();
    public static final TileCombiner expMinusFunction = new ExpMinusFunction();

    // the functions under their numbers in the operator table
    public static final TileCombiner SLOT_13 = rangeEvaluator;
    public static final TileCombiner SLOT_15 = sineFunction2;
    public static final TileCombiner SLOT_16 = cosineFunction;
    /**
     * Slots with no named field wrap a method reference or lambda in UnaryMath, or configure a
     * DigitRounding.
     */
    public static final TileCombiner SLOT_17 = new UnaryMath(Math::tan);
    public static final TileCombiner SLOT_18 = arcTangentFunction;
    public static final TileCombiner SLOT_19 = nullColorSource;
    public static final TileCombiner SLOT_20 = sqrtFunction;
    public static final TileCombiner SLOT_21 = expFunction2;
    public static final TileCombiner SLOT_22 = logFunction;
    public static final TileCombiner SLOT_23 = naturalLogFunction;
    public static final TileCombiner SLOT_24 = absFunction;
    public static final TileCombiner SLOT_25 = roundingFunction;
    public static final TileCombiner SLOT_26 = signFunction;
    /**
     * The DigitRounding slots differ only in rounding mode and flag: HALF_UP and UP appear with
     * false, and DOWN appears with both true and false.
     */
    public static final TileCombiner SLOT_27 = new DigitRounding(java.math.RoundingMode.HALF_UP, false);
    public static final TileCombiner SLOT_39 = modulusFunction;
    public static final TileCombiner SLOT_63 = new RandomValueProvider();
    public static final TileCombiner SLOT_97 = atan2Function;
    public static final TileCombiner SLOT_98 = arcSineFunction;
    public static final TileCombiner SLOT_99 = arcCosineFunction;
    public static final TileCombiner SLOT_109 = logFunction2;
    public static final TileCombiner SLOT_184 = truncateFunction;
    public static final TileCombiner SLOT_197 = new DigitRounding(java.math.RoundingMode.DOWN, true);
    public static final TileCombiner SLOT_212 = new DigitRounding(java.math.RoundingMode.UP, false);
    public static final TileCombiner SLOT_213 = new DigitRounding(java.math.RoundingMode.DOWN, false);
    public static final TileCombiner SLOT_229 = new UnaryMath(Math::sinh);
    public static final TileCombiner SLOT_230 = new UnaryMath(Math::cosh);
    public static final TileCombiner SLOT_231 = wrappedMathFunction;
    /**
     * Computes the inverse hyperbolic sine as ln(x + sqrt(x*x + 1)); for x = 0 it gives ln 1 = 0.
     */
    public static final TileCombiner SLOT_232 = new UnaryMath(x -> Math.log(x + Math.sqrt(x * x + 1)));
    /**
     * Computes the inverse hyperbolic cosine as ln(x + sqrt(x*x - 1)); x = 1 gives 0, and for x
     * below 1 the square root is NaN.
     */
    public static final TileCombiner SLOT_233 = new UnaryMath(x -> Math.log(x + Math.sqrt(x * x - 1)));
    /**
     * Computes the inverse hyperbolic tangent as 0.5 ln((1+x)/(1-x)); x = 0 gives 0, and x = 1
     * divides by zero and gives positive infinity.
     */
    public static final TileCombiner SLOT_234 = new UnaryMath(x -> 0.5 * Math.log((1 + x) / (1 - x)));
    public static final TileCombiner SLOT_276 = new CombinFunction();
    public static final TileCombiner SLOT_285 = floorFunction;
    public static final TileCombiner SLOT_288 = ceilingFunction;
    public static final TileCombiner SLOT_300 = new PoissonFunction();
    public static final TileCombiner SLOT_337 = powerFunction;
    public static final TileCombiner SLOT_342 = degreesToRadians;
    public static final TileCombiner SLOT_343 = new UnaryMath(Math::toDegrees);

    /**
     * This method is final, so every subclass gets the same handling: a NaN or infinite result
     * becomes an error code instead of a ConstantExpression.
     */
    public final FileEntry combine(final FileEntry[] values, final int token, final int tile) {
        // result is assigned only inside the try, and the catch returns, so result is definitely
        // assigned at the final return.
        final double result;
        try {
            result = this.evaluateValue(values, token, tile);
            checkFinite(result);
        }
        catch (final ParseFailure pe) { return pe.getErrorCode(); }
        return new ConstantExpression(result);
    }

    public abstract double evaluateValue
            (final FileEntry[] parameters, final int index, final int parenDepth) throws ParseFailure;

    public static final double evaluateDouble
            (FileEntry value, final int index, final int token) throws ParseFailure {

        // A null entry throws an unchecked IllegalArgumentException instead of a ParseFailure, so
        // combine does not turn it into an error code.
        if (value == null) { throw new IllegalArgumentException(StringDecoderC.decode("")); }

        // The entry is first resolved to its value using the same index and token, and only then
        // converted to a number.
        value = ScriptConversions.getValueOf(value, index, token);

        final double number = ScriptConversions.toNumber(value);

        checkFinite(number);

        return number;
    }

    /**
     * NaN and both infinities fail with the same error code; finite values, including zero and
     * negatives, pass.
     */
    public static final void checkFinite(final double arg) throws ParseFailure {
        if (Double.isNaN(arg) || Double.isInfinite(arg)) { throw new ParseFailure(MarkerType2.WIDE); }
    }
}
