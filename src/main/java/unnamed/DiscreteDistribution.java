/*
 * Abstract integer-valued distribution. Subclasses supply valueAt, which this class treats as
 * cumulative, plus point masses from deltaAt and starting bounds for inverse lookup. From these it
 * derives interval probabilities, an inverse lookup by bisection, and samples drawn through the
 * shared SampleGenerator. valueOrThrow turns a NaN value into a FormattedException that names the
 * index.
 */
package unnamed;

import java.io.Serializable;

public abstract class DiscreteDistribution extends AbstractIntegral
  implements Property2, Serializable
{
  private static final long serialVersionUID = -1146319659338487221L;
  public final SampleGenerator generator = new SampleGenerator();

  public abstract int getLowerIndex(double paramDouble);

  private double valueOrThrow(int index)
    throws FormattedException
  {
    double value = (0.0D / 0.0D);
    value = valueAt(index);
    if (Double.isNaN(value)) {
      throw new FormattedException(ErrorMessages4.NAN_AT_INDEX, new Object[] { 
        Integer.valueOf(index) });
    }
    return value;
  }

  public abstract int getUpperIndex(double paramDouble);

  public abstract double valueAt(int paramInt)
    throws FormattedException;

  public abstract double deltaAt(int paramInt);

  public double cumulativeValue(double x)
    throws FormattedException
  {
    return valueAt((int)MathUtil4.floor(x));
  }

  public double probability(double x)
  {
    double n = MathUtil4.floor(x);
    // Only integer x carries mass; for example, probability(2.5) is 0, and probability(2.0) is
    // deltaAt(2).
    return n == x ? deltaAt((int)x) : 0.0D;
  }

  public void reseed(long seed)
  {
    this.generator.setSeed(seed);
  }

  public boolean isInclusive()
  {
    return true;
  }

  public int[] sample(int sampleSize)
    throws FormattedException
  {
    // A size of zero or less is rejected rather than giving an empty array.
    if (sampleSize <= 0) {
      throw ExceptionFactory.build(
        ErrorMessages4.NOT_POSITIVE_SIZE, 
        new Object[] { 
        Integer.valueOf(sampleSize) });
    }
    int[] out = new int[sampleSize];
    for (int i = 0; i < sampleSize; i++) {
      out[i] = sampleOne();
    }
    return out;
  }

  public double sampleAt(int lower, int upper)
    throws FormattedException
  {
    if (lower > upper) {
      throw ExceptionFactory.build(
        ErrorMessages4.LOWER_ABOVE_UPPER, 
        new Object[] { 
        Integer.valueOf(lower), Integer.valueOf(upper) });
    }
    // Inclusive at both ends: sampleAt(2, 3) is valueAt(3) - valueAt(1), which includes the mass
    // at 2.
    return valueAt(upper) - valueAt(lower - 1);
  }

  public boolean isDefined()
  {
    return true;
  }

  public double cumulativeAt(double x)
    throws FormattedException
  {
    int n = (int)MathUtil4.floor(x);
    return valueAt(n);
  }

  public int indexOf(double x)
    throws FormattedException
  {
    if ((x < 0.0D) || (x > 1.0D)) {
      throw ExceptionFactory.build(ErrorMessages4.OUT_OF_UNIT_RANGE, 
        new Object[] { 
        Double.valueOf(x), Double.valueOf(0.0D), Double.valueOf(1.0D) });
    }

    // Bisection keeps lower at an index whose value is not above x and moves upper down to indices
    // whose value is above x. The final walk steps down until the value is at most x. For example,
    // with values 0.2, 0.5 and 1.0 at indices 0 to 2 and x = 0.6, lower goes 0→1→2, the walk steps
    // back to 1, and 1 is returned.
    int lower = getLowerIndex(x);
    int upper = getUpperIndex(x);

    while (lower < upper) {
      int middle = lower + (upper - lower) / 2;

      double v = valueOrThrow(middle);

      if (v > x) {
        if (middle == upper)
          upper--;
        else
          upper = middle;
      }
      else if (middle == lower)
        lower++;
      else {
        lower = middle;
      }
    }

    for (double v = valueOrThrow(lower); v > x; ) {
      lower--;
      v = valueOrThrow(lower);
    }

    return lower;
  }

  @Override
  public double integrate(double lower, double upper)
    throws FormattedException
  {
    if (lower > upper) {
      throw ExceptionFactory.build(
        ErrorMessages4.LOWER_ABOVE_UPPER, 
        new Object[] { 
        Double.valueOf(lower), Double.valueOf(upper) });
    }
    // A non-integer lower bound excludes its floor. For example, integrate(1.5, 3.7) becomes
    // sampleAt(2, 3), and integrate(2.0, 3.7) also becomes sampleAt(2, 3).
    if (MathUtil4.floor(lower) < lower) {
      return sampleAt((int)MathUtil4.floor(lower) + 1, (int)MathUtil4.floor(upper));
    }
    return sampleAt((int)MathUtil4.floor(lower), (int)MathUtil4.floor(upper));
  }

  public int sampleOne()
    throws FormattedException
  {
    // Each draw goes through the public generator, so reseed fixes the sequence that sample and
    // sampleOne produce.
    return this.generator.sample(this);
  }
}
