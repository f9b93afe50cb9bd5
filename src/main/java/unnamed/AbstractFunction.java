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
    public static final double logTen = Math.log(
            tenValue);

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

    public final FileEntry combine(final FileEntry[] values, final int token, final int tile) {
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

        if (value == null) { throw new IllegalArgumentException(StringDecoderC.decode("")); }

        value = ScriptConversions.getValueOf(value, index, token);

        final double number = ScriptConversions.toNumber(value);

        checkFinite(number);

        return number;
    }

    public static final void checkFinite(final double arg) throws ParseFailure {
        if (Double.isNaN(arg) || Double.isInfinite(arg)) { throw new ParseFailure(MarkerType2.WIDE); }
    }
}
