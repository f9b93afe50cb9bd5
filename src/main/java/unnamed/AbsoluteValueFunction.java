/*
 * A Function whose value at every argument is that argument's magnitude, computed by
 * MathUtil4.abs.
 */
package unnamed;

public final class AbsoluteValueFunction extends Function {
  @Override
  public double evaluate(final double argument) {
    return MathUtil4.abs(argument);
  }
}
