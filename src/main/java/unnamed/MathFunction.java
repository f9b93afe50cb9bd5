/*
 * Passes each argument to MathUtil4.cos and holds no state.
 */
package unnamed;

/**
 * Cosine function.
 */
public final class MathFunction extends Function {
  @Override
  public double evaluate(double x) {
    return MathUtil4.cos(x);
  }
}
