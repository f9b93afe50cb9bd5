/*
 * ComparisonFunction that accepts every int except zero, negatives included.
 */
package unnamed;

public final class NonZeroTest extends ComparisonFunction {
  @Override
  public boolean test(int theValue) {
    return (theValue != 0);
  }
}
