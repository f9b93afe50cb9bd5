/*
 * Function whose evaluate returns MathUtil4.apply of its argument.
 */
package unnamed;

public final class IdentityFunction extends Function {

  @Override
  public double evaluate(double argument) {
    return MathUtil4.apply(argument);
  }

}
