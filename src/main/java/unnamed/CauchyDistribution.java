/*
 * Cauchy distribution with a location and a positive scale. apply is the quantile function, cdf
 * and density are the closed forms, and mean and variance are NaN because they do not exist. The
 * bounds are infinite. Every constructor ends in the three-argument one, so the scale check in
 * assignScale applies however the object is built.
 */
package unnamed;

import java.io.Serializable;

public class CauchyDistribution
    extends AbstractDistribution2
    implements ScalarValue, Serializable
{
  public static final double DEFAULT_TOLERANCE = 1.0E-9D;
  private static final long serialVersionUID = 8589540077390120676L;
  private final double tolerance;
  private double location = 0.0D;

  private double scale = 1.0D;

  public CauchyDistribution()
  {
    this(0.0D, 1.0D);
  }

  public CauchyDistribution(double median, double mode)
  {
    this(median, mode, DEFAULT_TOLERANCE);
  }

  public CauchyDistribution(double median, double mode, double inverseCumAccuracy)
  {
    assignLocation(median);
    assignScale(mode);
    this.tolerance = inverseCumAccuracy;
  }

  @Deprecated
  public void setScale(double median)
  {
    assignLocation(median);
  }

  private void assignLocation(double median)
  {
    this.location = median;
  }

  private void assignScale(double mode)
  {
    if (mode <= 0.0D) {
      throw ExceptionFactory.createException(LocalizedFormat.NOT_POSITIVE_SCALE, new Object[] { Double.valueOf(mode) });
    }
    this.scale = mode;
  }

  /**
   * Goes through assignScale, so the same rejection of zero or negative values applies.
   */
  @Deprecated
  public void setValue(double newValue)
  {
    assignScale(newValue);
  }

  /**
   * Quantile: location + scale·tan(π(p − 0.5)). For example, p = 0.75 gives tan(π/4) = 1, so the
   * result is location + scale. The ends p = 0 and p = 1 map directly to −∞ and +∞ rather than
   * calling tan at ±π/2.
   */
  public double apply(double p) {
    if ((p < 0.0D) || (p > 1.0D)) {
      throw ExceptionFactory.createException(LocalizedFormat.OUT_OF_RANGE, new Object[] { Double.valueOf(p), Double.valueOf(0.0D), Double.valueOf(1.0D) });
    }
    double ret;
    if (p == 0.0D)
    {
      ret = 1.0D / -0.0D;
    }
    else
    {
      if (p == 1.0D)
        ret = 1.0D / 0.0D;
      else
        ret = this.location + this.scale * MathUtil.tan(3.141592653589793D * (p - 0.5D));
    }
    return ret;
  }

  /**
   * Computes 0.5 + atan(z)/π, where z is (x − location)/scale; x equal to location gives exactly
   * 0.5.
   */
  public double cdf(double x) {
    double t = MathUtil.atan((x - this.location) / this.scale);
    return 0.5D + t / 3.141592653589793D;
  }
public double density(double x)
  {
    double d = x - this.location;
    // The constant is 1/π, so at d = 0 the density peaks at 1/(π·scale).
    return 0.3183098861837907D * (this.scale / (d * d + this.scale * this.scale));
  }

public double getFloorValue(double value)
  {
    return value < 0.5D ? -1.7976931348623157E+308D : this.location;
  }

public double getMean()
  {
    return (0.0D / 0.0D);
  }

public double getValue()
  {
    return this.scale;
  }

public double getVariance()
  {
    return (0.0D / 0.0D);
  }

public double getCeilingValue(double value) {
    return value < 0.5D ? this.location : 1.7976931348623157E+308D;
  }

public double getLowerBound()
  {
    return (1.0D / -0.0D);
}

/**
 * Returns location − scale below 0.5 and location + scale above it. At exactly 0.5 it returns
 * location, and so does NaN, because both comparisons fail.
 */
public double getOffsetValue(double value)
  {
    if (value < 0.5D)
      return this.location - this.scale;
    if (value > 0.5D) {
      return this.location + this.scale;
    }
    return this.location;
  }

public double getScale()
  {
    return this.location;
  }

public double getAccuracy() {
    return this.tolerance;
  }

   public double getUpperBound()
   {
    return (1.0D / 0.0D);
  }
}
