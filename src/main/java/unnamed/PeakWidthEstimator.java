package unnamed;

import java.util.Arrays;
import java.util.Comparator;

/**
 * Estimates base, peak, peak position and standard deviation of sample points.
 * The standard deviation is derived from the FWHM, which for a gaussian is
 * 2*sqrt(2*ln(2))*sigma.
 */
public class PeakWidthEstimator {
    private final Sample[] points;

    private double[] cachedParams;

    /**
     * Constructs an estimator over a copy of the given sample points.
     *
     * @param points the sample points
     * @throws DefaultView if points is null
     * @throws NumberBase  if fewer than 3 points are given
     */
    public PeakWidthEstimator(final Sample[] points) {
        if (points == null) {
            throw new DefaultView(
                    ErrorMessages4.INPUT_ARRAY);
        }

        if (points.length < 3) {
            throw new NumberBase(points.length,
                    Integer.valueOf(3), true);
        }

        // Defensively copy the array.
        this.points = points.clone();
    }

    /**
     * @return a copy of the estimated parameters, in this order:
     * <ol><li>Minimum y-value (base)</li>
     * <li>Maximum y-value (peak)</li>
     * <li>x-value at the peak</li>
     * <li>Standard deviation</li></ol>
     */
    public double[] getParams() {
        if (cachedParams == null) {
            cachedParams = computeParams(points);
        }
        return cachedParams.clone();
    }

    private int indexOfMin(final Sample[] function) {
        int minIdx = 0;
        for (int i = 1; i < function.length; i++) {
            if (function[i].getY() < function[minIdx].getY()) {
                minIdx = i;
            }
        }

        return minIdx;
    }

    private Comparator<Sample> ordering() {
        return new SampleOrder(this);
    }

    /**
     * Finds two sample instances that border the given value, searching from
     * the start index in steps of the given size. If no such instances are
     * found, an exception is thrown.
     */
    private Sample[] bracketCrossing(
            final Sample[] sample,
            int startIndex,
            int step,
            double value)
            throws RealPairValue {
        if (step == 0) {
            throw new ZeroIntegerParam();
        }

        int i = startIndex;
        while ((step < 0 ? i + step >= 0 : i + step < sample.length)) {
            if (isBetween(value,
                    sample[i].getY(),
                    sample[i + step].getY())) {
                return (step < 0 ? new Sample[]{sample[i + step], sample[i]} :
                        new Sample[]{sample[i], sample[i + step]});
            }
            i += step;
        }

        // The loop passed all sample instances and still found no matching interval.
        double minValue = Double.POSITIVE_INFINITY;
        double maxValue = Double.NEGATIVE_INFINITY;
        for (final Sample point : sample) {
            minValue = Math.min(minValue, point.getY());
            maxValue = Math.max(maxValue, point.getY());
        }

        throw new RealPairValue(value, minValue, maxValue);
    }

    private double[] computeParams(
            final Sample[] function) {
        Arrays.sort(function, ordering());
        double[] params = new double[4];

        final int minIdx = indexOfMin(function);
        params[0] = function[minIdx].getY(); /* base */

        final int maxIdx = indexOfMax(function);
        params[1] = function[maxIdx].getY(); /* peak */
        params[2] = function[maxIdx].getX(); /* mean */

        double fwhm;

        try {
            // Value half-way between minimum and maximum.
            double fwhmPeakAmplitude = params[0] + (params[1] - params[0]) / 2.0;

            // Compute the x-coordinate of the fwhm on the left and right wing.
            final double x1 = interpolateAt(function, maxIdx, -1,
                    fwhmPeakAmplitude);
            final double x2 = interpolateAt(function, maxIdx, 1,
                    fwhmPeakAmplitude);

            fwhm = x2 - x1;
        } catch (final RealPairValue e) {
            // Fall back to the full x-range of the data.
            fwhm = function[function.length - 1].getX() - function[0].getX();
        }

        params[3] = fwhm / (2.0 * Math.sqrt(2.0 * Math.log(2.0)));

        return params;
    }

    private int indexOfMax(final Sample[] function) {
        int maxIdx = 0;
        for (int i = 1; i < function.length; i++) {
            if (function[i].getY() > function[maxIdx].getY()) {
                maxIdx = i;
            }
        }

        return maxIdx;
    }

    /**
     * This method computes the x-coordinate for a given y-value by fitting
     * a straight line between two successive datapoints that bound the given
     * y-coordinate on either side. The datapoints on either side are found by
     * moving in the direction as declared by step, starting from the
     * startIndex.
     *
     * @param startIndex the starting point of the search for the bounding
     *                   datapoints
     * @param targetY    the y-value of which the associated x-value should be
     *                   computed
     * @return the interpolated x-value for the given targetY
     * @throws RealPairValue if no bounding pair could be
     *                                 found
     * @throws ZeroIntegerParam      if step is zero
     */
    private double interpolateAt(
            final Sample[] points,
            final int startIndex,
            final int step,
            final double targetY)
            throws RealPairValue {
        if (step == 0) {
            throw new ZeroIntegerParam();
        }

        // Find the points just before and after the crossing of the target value.
        Sample bound[] = bracketCrossing(points, startIndex, step, targetY);
        final Sample lower = bound[0];
        final Sample upper = bound[1];


        // Avoid divide by zero if one of the upper or lower points are
        // the actual fwhm.
        if (lower.getY() == targetY) {
            return lower.getX();
        } else if (upper.getY() == targetY) {
            return upper.getX();
        }

        // Distance to the lower point times the slope between two points
        // plus the x-value of the lower point gives the interpolated
        // value for the given y-value.
        final double y = targetY;
        final double y0 = lower.getY();
        final double y1 = upper.getY();
        final double x0 = lower.getX();
        final double x1 = upper.getX();
        return x0 + (y - y0) * (x1 - x0) / (y1 - y0);
    }

    /**
     * @return whether value lies between value2 and value3, in either order.
     */
    private boolean isBetween(double value, double value2, double value3) {
        return ((value >= value2 && value <= value3) ||
                (value >= value3 && value <= value2));
    }

}
