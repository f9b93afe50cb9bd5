/*
 * Two-parameter distribution on [0, infinity) whose density, cumulative and inverse cumulative
 * probabilities are closed-form expressions in shape and scale. Both parameters must be positive,
 * a rule the private setters enforce for the constructors and for the deprecated setX and setY.
 * Mean and variance are computed on first request and cached, and the deprecated setters clear
 * both caches.
 */
package unnamed;

import java.io.Serializable;

public class WeibullDistribution extends AbstractDistribution2 implements Coordinates2D, Serializable {

  /**
   * Location used by the two-argument constructor; location is stored without validation and none
   * of the formulas here read it.
   */
  public static final double DEFAULT_LOCATION = 1e-9;

  private static final long serialVersionUID = 8589540077390120676L;

  private double shape;

  private double scale;

  private final double location;

  /**
   * NaN is only a placeholder: the meanCached and varianceCached flags, not NaN checks, decide
   * whether a cached value is valid.
   */
  private double cachedMean = Double.NaN;

  private double cachedVariance = Double.NaN;

  private boolean meanCached = false;

  private boolean varianceCached = false;

  public WeibullDistribution(double x, double y) {
    this(x, y, DEFAULT_LOCATION);
  }

  public WeibullDistribution(double x, double y, double i) {
    setShape(x);
    setScale(y);
    this.location = i;
  }

  @Deprecated
  public void setX(double x) {
    setShape(x);
    resetCache();
  }

  @Deprecated
  public void setY(double y) {
    setScale(y);
    resetCache();
  }

  private void resetCache() {
    meanCached = false;
    varianceCached = false;
  }

  public double mean() {
    if (!meanCached) {
      cachedMean = computeMean();
      meanCached = true;
    }
    return cachedMean;
  }

  private double computeVariance() {
    double x = getX();
    double y = getY();
    // Calling mean() here fills the mean cache too, so a first variance() call leaves both values
    // cached.
    double mean = mean();
    return y * y * MathUtil4.exp(Gamma.logGamma(1.0 + 2.0 / x)) - mean * mean;
  }

  public double variance() {
    if (!varianceCached) {
      cachedVariance = computeVariance();
      varianceCached = true;
    }
    return cachedVariance;
  }

  public double getX() {
    return shape;
  }

  public double getY() {
    return scale;
  }

  public double getLowerBound() {
    return 0.0;
  }

  public double getUpperBound() {
    return Double.POSITIVE_INFINITY;
  }

  @Override
  public double supportBound(double k) {
    return Double.MAX_VALUE;
  }

  @Override
  public double lowerBound(double k) {
    return 0.0;
  }

  @Override
  public double getLocation() {
    return location;
  }

  @Override
  public double median(double v) {
    return MathUtil4.pow(scale * MathUtil4.log(2.0), 1.0 / shape);
  }

  @Override
  public double density(double x) {
    if (x < 0.0) {
      return 0.0;
    }

    // xs times xsc equals xs raised to shape, so the exponent reuses xsc instead of a second pow
    // call.
    final double xs = x / scale;
    final double xsc = MathUtil4.pow(xs, shape - 1.0);
    return shape / scale * xsc * MathUtil4.exp(-xs * xsc);
  }

  public double computeMean() {
    double x = getX();
    double y = getY();
    return y * MathUtil4.exp(Gamma.logGamma(1.0 + 1.0 / x));
  }

  private void setShape(double x) {
    if (x <= 0.0) {
      throw LocalizedException2.createIllegalArgumentException(ErrorMessages4.NOT_POSITIVE_SHAPE, x);
    }
    shape = x;
  }

  private void setScale(double y) {
    if (y <= 0.0) {
      throw LocalizedException2.createIllegalArgumentException(ErrorMessages4.NOT_POSITIVE_SCALE, y);
    }
    scale = y;
  }

  public double cumulativeProbability(double x) {
    double ret;
    // Non-positive x gives 0 directly; otherwise 1 - exp(-(x/scale)^shape), so shape 1, scale 2
    // and x = 2 give 1 - exp(-1).
    if (x <= 0.0) {
      ret = 0.0;
    } else {
      ret = 1.0 - MathUtil4.exp(-MathUtil4.pow(x / scale, shape));
    }
    return ret;
  }

  @Override
  public double inverseCumulativeProbability(double p) {
    double ret;
    // p outside [0, 1] throws, and the endpoints return exactly 0 and positive infinity, so log(1
    // - p) is taken only for 0 < p < 1, where 1 - p stays positive.
    if (p < 0.0 || p > 1.0) {
      throw LocalizedException2.createIllegalArgumentException(ErrorMessages4.OUT_OF_RANGE, p, 0.0, 1.0);
    } else if (p == 0) {
      ret = 0.0;
    } else if (p == 1) {
      ret = Double.POSITIVE_INFINITY;
    } else {
      ret = scale * MathUtil4.pow(-MathUtil4.log(1.0 - p), 1.0 / shape);
    }
    return ret;
  }
}
