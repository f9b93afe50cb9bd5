package unnamed;

/**
 * The difference of squares binary function.
 *
 * <h2><code>P0 P1 => P0 * P0 - P1 * P1</code></h2>
 */
public final class DifferenceOfSquares implements BinaryDoubleFunction {
	  @Override
      public double apply(double x, double y){return x * x - y * y;}
}
