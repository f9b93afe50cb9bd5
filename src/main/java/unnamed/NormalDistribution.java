/*
 * Models a normal distribution from a mean, a strictly positive standard deviation and an accuracy
 * figure. density and cumulativeProbability evaluate closed forms. apply handles the probabilities
 * 0 and 1 itself and hands the rest to the parent class. getMinimum returns the mean and
 * getMaximum the standard deviation, while the deprecated setMaximum sets the mean and setMinimum
 * the standard deviation.
 */
package unnamed;

import java.io.Serializable;

public class NormalDistribution extends AbstractDistribution2 implements Bounds, Serializable
{
    public static final double DEFAULT_ACCURACY = 1.0E-9;
    private double mean;
    private final double accuracy;
    private double standardDeviation;
    private static final long serialVersionUID = 8589540077390120676L;
    private static final double SQRT_2PI;

    private void checkAndSetStandardDeviation(final double sd)
    {
        // Zero or negative values raise an exception and leave the current value unchanged; NaN
        // passes because any comparison with it is false.
        if (sd <= 0.0)
            throw LocalizedException2.createException(ErrorMessages4.NOT_STRICTLY_POSITIVE, Double.valueOf(sd));
        standardDeviation = sd;
    }

    public double getSupportUpperBound()
    {
        return Double.POSITIVE_INFINITY;
    }

    @Override
    public double getInitialDomain(final double p)
    {
        double ret = 0.0;
        // Picks a search start one standard deviation below or above the mean, depending on which
        // side of the median p lies; with mean 0 and sd 1, p = 0.1 gives -1.
        if (p < 0.5)
        {
            ret = mean - standardDeviation;
        }
        else if (p > 0.5)
        {
            ret = mean + standardDeviation;
        }
        else
        {
            ret = mean;
        }
        return ret;
    }

    @Override
    public double density(final double x)
    {
        final double x2 = x - mean;
        // Evaluates exp(-(x-mean)^2 / (2 sd^2)) / (sd * sqrt(2 pi)); at x = mean with sd 1 this is
        // about 0.3989.
        return MathUtil4.exp(-x2 * x2 / (2.0 * standardDeviation * standardDeviation)) / (standardDeviation * NormalDistribution.SQRT_2PI);
    }

    public NormalDistribution(final double mean, final double sd)
    {
        this(mean, sd, 1.0E-9);
    }

    public double getMaximum()
    {
        return standardDeviation;
    }

    @Deprecated
    public double normalize(final Double t)
    {
        return density(t);
    }

    @Override
    public double getMedian() throws FormattedException
    {
        return Quantile.compute(mean, standardDeviation);
    }

    public NormalDistribution(final double mean, final double sd, final double inverseCumAccuracy)
    {
        this.mean = 0.0;
        this.standardDeviation = 1.0;
        checkAndSetMean(mean);
        checkAndSetStandardDeviation(sd);
        accuracy = inverseCumAccuracy;
    }

    public double cumulativeProbability(final double x) throws FormattedException
    {
        final double dev = x - mean;
        // Beyond 40 standard deviations the result is returned as exactly 0 or 1 without calling
        // erf; at x = mean the erf argument is 0, giving 0.5.
        if (MathUtil4.abs(dev) > 40.0 * standardDeviation)
            return (dev < 0.0) ? 0.0 : 1.0;
        return 0.5 * (1.0 + Erf.erf(dev / (standardDeviation * MathUtil4.sqrt(2.0))));
    }

    private void checkAndSetMean(final double mean2)
    {
        mean = mean2;
    }

    @Override
    public double apply(final double p) throws FormattedException
    {
        // The exact ends map to the infinite support bounds instead of going to the parent
        // computation.
        if (p == 0.0)
            return Double.NEGATIVE_INFINITY;
        if (p == 1.0)
            return Double.POSITIVE_INFINITY;
        return super.apply(p);
    }

    @Override
    public double getUpperBoundForP(final double p)
    {
        double lowerBound;
        if (p < 0.5)
        {
            lowerBound = mean;
        }
        else
        {
            lowerBound = Double.MAX_VALUE;
        }
        return lowerBound;
    }

    public double getSupportLowerBound()
    {
        return Double.NEGATIVE_INFINITY;
    }

    public double getMinimum()
    {
        return mean;
    }

    public double getVariance()
    {
        final double sd = getMaximum();
        return sd * sd;
    }

    public NormalDistribution()
    {
        this(0.0, 1.0);
    }

    @Override
    public double getAccuracy()
    {
        return accuracy;
    }

    @Deprecated
    public void setMaximum(final double sd)
    {
        // Sets the mean, not the standard deviation, and applies no check.
        checkAndSetMean(sd);
    }

    @Deprecated
    public void setMinimum(final double mean)
    {
        // Sets the standard deviation, so a non-positive value throws.
        checkAndSetStandardDeviation(mean);
    }

    @Override
    public double getLowerBoundForP(final double p)
    {
        double upperBound;
        // Together with getUpperBoundForP, this brackets p < 0.5 within [-Double.MAX_VALUE, mean]
        // and any other p within [mean, Double.MAX_VALUE].
        if (p < 0.5)
        {
            upperBound = -1.7976931348623157E308;
        }
        else
        {
            upperBound = mean;
        }
        return upperBound;
    }

    static
    {
        SQRT_2PI = MathUtil4.sqrt(6.283185307179586);
    }
}
