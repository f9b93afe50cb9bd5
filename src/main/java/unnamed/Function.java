/*
 * Abstract base for functions of one double: subclasses supply evaluate, and the base offers
 * shared instances plus combinators that pair this function with another Filter or a constant. No
 * combinator evaluates anything or changes the receiver; each returns a new wrapper holding this
 * as its first operand. The accumulator methods pass this function to a FunctionAccumulator
 * together with a starting value and a BivariateFunction.
 */
package unnamed;

public abstract class Function implements Filter {

  /**
   * Created once at class load; every use of, say, Function.SINE gets the same object.
   */
  public static final Function CONSTANT = new ConstantFunction();

  public static final Function NEGATING = new NegatingFunction();

  public static final Function INVERSE = new InverseFunction();

  public static final Function COSINE = new CosFunction();

  public static final Function DOUBLE_TRANSFORM = new DoubleTransform();

  public static final Function MATH = new MathFunction();

  public static final Function SINE = new SinFunction();

  public static final Function ABSOLUTE = new AbsoluteValueFunction();

  public static final Function DIFFERENCE = new ZeroFunction();

  public static final Function HYPERBOLIC_COSINE = new HyperbolicCosineFunction();

  public static final Function IDENTITY = new IdentityFunction();

  public static final Function SQRT = new SqrtValueFunction();

  public static final Function ARC_TANGENT = new AtanFunction();

  public static final Function STEP = new StepFunction();

  public static final Function DELEGATING = new DelegatingUnaryFunction();

  public static final Function EXPONENTIAL = new ExponentialFunction();

  public static final Function LOGARITHM = new LogarithmFunction();

  public static final Function RECIPROCAL = new Reciprocal();

  public static final Function TRANSFORM = new Transform2();

  public static final Function SIGNUM = new SignumFunction();

  public static final Function ROUNDING = new RintFunction();

  public static final Function HYPERBOLIC_SINE = new HyperbolicSineFunction();

  public static final Function SQUARE = new SquaredFunction();

  public static final Function CEILING = new CeilingValueFunction();

  public static final Function FLOOR = new FloorValueFunction();

  public static final Function TANGENT = new TangentFunction();

  public static final Function CUBE_ROOT = new CbrtFunction();

  public abstract double evaluate(double x) throws FilterException;

  public Function compose(Filter inner) {
    return new ComposedFunction(this, inner);
  }

  public Function add(Filter addend) {
    return new SumFunction(this, addend);
  }

  public Function minus(Filter subtrahend) {
    return new DifferenceFunction(this, subtrahend);
  }

  public Function multiply(Filter factor) {
    return new ProductFunction(this, factor);
  }

  public Function divide(Filter divisor) {
    return new QuotientFunction(this, divisor);
  }

  public Function chain(Filter next) {
    return new ChainedFunction(this, next);
  }

  /**
   * The wrapper receives this, operator, g, an order that differs from this method's parameter
   * order.
   */
  public Function combine(Filter g, BivariateFunction operator) {
    return new CombinedFunction(this, operator, g);
  }

  /**
   * scale and offsetBy take plain doubles, so a constant factor or shift needs no Filter object.
   */
  public Function scale(double factor) {
    return new ScaledFunction(this, factor);
  }

  public Function offsetBy(double offset) {
    return new OffsetFunction2(this, offset);
  }

  /**
   * Both one-argument forms default the initial value to 0; createAccumulator also fixes the
   * operator, so createAccumulator() equals withBivariate(BinaryOperator.IDENTITY, 0).
   */
  public SampleAccumulator withBivariate(BivariateFunction operator) {
    return withBivariate(operator, 0);
  }

  public SampleAccumulator withBivariate(BivariateFunction operator, double init) {
    return new FunctionAccumulator(this, init, operator);
  }

  public SampleAccumulator createAccumulator() {
    return withBivariate(BinaryOperator.IDENTITY, 0);
  }

  public SampleAccumulator createAccumulator(double init) {
    return withBivariate(BinaryOperator.IDENTITY, init);
  }
}
