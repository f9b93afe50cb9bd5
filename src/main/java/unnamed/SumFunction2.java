/*
 * Sums an array of values, returning 0.0 when the array is empty.
 */
package unnamed;

public final class SumFunction2 extends StrategyHolder {
   @Override
   public double evaluate(double[] values) {
      return values.length > 0 ? MathFunctions.sum(values) : 0.0D;
   }
}
