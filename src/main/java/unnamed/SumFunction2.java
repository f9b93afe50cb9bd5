package unnamed;

public final class SumFunction2 extends ArrayFunction2 {
   @Override
   public double evaluate(double[] values) {
      return values.length > 0 ? MathFunctions.sum(values) : 0.0D;
   }
}
