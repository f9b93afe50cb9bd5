package unnamed;

/**
 * An operation that subtracts two numbers.
 */
public final class SubtractOp extends DoubleOperation {

  @Override
  public double subtract(final double minuend, final double subtrahend) {
    return minuend - subtrahend;
  }

  

}
