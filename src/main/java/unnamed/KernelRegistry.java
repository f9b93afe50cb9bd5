/*
 * Static facade that routes each computation to one of four swappable implementation objects,
 * chosen by argument type. double[] and Measurements calls go to primaryKernel, long[] pairs go to
 * distanceKernel, mixed double[]/long[] arrays and long[][] tables go to defaultKernel, and
 * collections of double[] go to ensembleKernel. Defaults are installed when the class loads. The
 * deprecated setters replace an implementation for every later caller, and the getters expose the
 * current one. The methods add no logic, so results and exceptions are those of the installed
 * object.
 */
package unnamed;

import java.util.Collection;

public class KernelRegistry {

    /**
     * Backs every method taking double[] pairs, Measurements, or a scale or bandwidth with a
     * vector; it is a VectorKernelImpl unless replaced.
     */
    private static VectorKernel primaryKernel;
    /**
     * Backs the three Collection<double[]> methods and starts as a GroupVarianceTest.
     */
    private static StatisticTest ensembleKernel;
    /**
     * Backs the three long[]-pair methods.
     */
    private static DistanceMetric distanceKernel;
    /**
     * Backs the three mixed double[]/long[] methods and the three long[][] table methods.
     */
    private static ScoreFunction defaultKernel;

    static {
        // Runs once at class initialization, so every field is non-null until a setter stores
        // null. ScoreFunctionImpl is instantiated twice, once as the ScoreFunction and once as the
        // DistanceMetric, so replacing one leaves the other in place.
        KernelRegistry.primaryKernel = new VectorKernelImpl();
        KernelRegistry.defaultKernel = new ScoreFunctionImpl();
        KernelRegistry.distanceKernel = new ScoreFunctionImpl();
        KernelRegistry.ensembleKernel = new GroupVarianceTest();
    }

    /**
     * Both mixed-array methods use defaultKernel. This one calls evaluateWeighted and may also
     * throw FormattedException; computeMixedKernel calls scoreWeighted instead.
     */
    public static double computeMixedDistance(final double[] lhs, final long[] rhs) throws IllegalArgumentException, FormattedException {
        return KernelRegistry.defaultKernel.evaluateWeighted(lhs, rhs);
    }

    public static double computeMixedKernel(final double[] lhs, final long[] rhs) throws IllegalArgumentException {
        return KernelRegistry.defaultKernel.scoreWeighted(lhs, rhs);
    }

    /**
     * Calls measureRaw, while computeIntegerKernel calls measure on the same distanceKernel.
     */
    public static double computeIntegerDistance(final long[] lhs, final long[] rhs) throws IllegalArgumentException {
        return KernelRegistry.distanceKernel.measureRaw(lhs, rhs);
    }

    public static double computeDoubleDistance(final double[] lhs, final double[] rhs) throws IllegalArgumentException {
        return KernelRegistry.primaryKernel.doubleDistance(lhs, rhs);
    }

    /**
     * The Measurements methods share primaryKernel with the double[] methods, so a single
     * setPrimaryKernel call changes both forms.
     */
    public static double computePairDistance(final Measurements lhs, final Measurements rhs) throws IllegalArgumentException {
        return KernelRegistry.primaryKernel.pairDistance(lhs, rhs);
    }

    /**
     * The deprecated getters return the live shared instance held in the field, so any state
     * changed on it is seen by every caller.
     */
    @Deprecated
    public static ScoreFunction getDefaultKernel() {
        return KernelRegistry.defaultKernel;
    }

    @Deprecated
    public static void setDistanceKernel(final DistanceMetric distanceKernel) {
        KernelRegistry.distanceKernel = distanceKernel;
    }

    public static boolean isWithinBound(final double distance, final Measurements lhs, final double rhs) throws IllegalArgumentException, FormattedException {
        return KernelRegistry.primaryKernel.withinBound(distance, lhs, rhs);
    }

    public static double computeScaledDistance(final double scale, final double[] value) throws IllegalArgumentException {
        return KernelRegistry.primaryKernel.scaledDistance(scale, value);
    }

    @Deprecated
    public static void setDefaultKernel(final ScoreFunction defaultKernel) {
        // Swaps the implementation behind all six mixed-array and table methods at once.
        KernelRegistry.defaultKernel = defaultKernel;
    }

    @Deprecated
    public static void setEnsembleKernel(final StatisticTest ensembleKernel) {
        // Replacing this changes the results of all three Collection-based methods together.
        KernelRegistry.ensembleKernel = ensembleKernel;
    }

    public static boolean isWithinIntegerThreshold(final long[] lhs, final long[] rhs, final double bound) throws IllegalArgumentException, FormattedException {
        return KernelRegistry.distanceKernel.isWithin(lhs, rhs, bound);
    }

    @Deprecated
    public static void setPrimaryKernel(final VectorKernel primaryKernel) {
        // Affects the largest group, every method that routes through primaryKernel.
        KernelRegistry.primaryKernel = primaryKernel;
    }

    public static double computeWeightedDistance(final double bandwidth, final double[] vector) throws IllegalArgumentException, FormattedException {
        return KernelRegistry.primaryKernel.weightedDistance(bandwidth, vector);
    }

    public static double computeSquaredDistance(final Measurements lhs, final Measurements rhs) throws IllegalArgumentException {
        return KernelRegistry.primaryKernel.squaredDistance(lhs, rhs);
    }

    public static double computeEnsembleDistance(final Collection<double[]> measurements) throws IllegalArgumentException, FormattedException {
        return KernelRegistry.ensembleKernel.ensembleDistance(measurements);
    }

    @Deprecated
    public static DistanceMetric getDistanceKernel() {
        return KernelRegistry.distanceKernel;
    }

    /**
     * Sends the table to scoreCounts. isMatrixWithinThreshold and computeMatrixKernel use the same
     * defaultKernel through isConverged and computeMeasure.
     */
    public static double computeMatrixDistance(final long[][] table) throws IllegalArgumentException {
        return KernelRegistry.defaultKernel.scoreCounts(table);
    }

    public static double computeCrossDistance(final double[] lhs, final double[] rhs) throws IllegalArgumentException, FormattedException {
        return KernelRegistry.primaryKernel.crossDistance(lhs, rhs);
    }

    public static boolean isMatrixWithinThreshold(final long[][] matrix, final double threshold) throws IllegalArgumentException, FormattedException {
        return KernelRegistry.defaultKernel.isConverged(matrix, threshold);
    }

    public static double computeMatrixKernel(final long[][] matrix) throws IllegalArgumentException, FormattedException {
        return KernelRegistry.defaultKernel.computeMeasure(matrix);
    }

    public static double computeScaledPairDistance(final double scale, final Measurements metrics) throws IllegalArgumentException, FormattedException {
        return KernelRegistry.primaryKernel.scaledPairDistance(scale, metrics);
    }

    public static double computeVectorDistance(final double[] lhs, final double[] rhs) throws IllegalArgumentException {
        return KernelRegistry.primaryKernel.vectorDistance(lhs, rhs);
    }

    public static double computeIntegerKernel(final long[] lhs, final long[] rhs) throws IllegalArgumentException, FormattedException {
        return KernelRegistry.distanceKernel.measure(lhs, rhs);
    }

    public static double computeCrossKernel(final double[] lhs, final double[] rhs) throws IllegalArgumentException, FormattedException {
        return KernelRegistry.primaryKernel.crossKernel(lhs, rhs);
    }

    public static boolean isVectorWithinThreshold(final double[] lhs, final double[] rhs, final double threshold) throws IllegalArgumentException, FormattedException {
        return KernelRegistry.primaryKernel.vectorWithinThreshold(lhs, rhs, threshold);
    }

    @Deprecated
    public static VectorKernel getPrimaryKernel() {
        return KernelRegistry.primaryKernel;
    }

    public static boolean isVectorWithinBound(final double[] lhs, final double[] rhs, final double plateThickness) throws IllegalArgumentException, FormattedException {
        return KernelRegistry.primaryKernel.vectorWithinBound(lhs, rhs, plateThickness);
    }

    public static double computeVectorSimilarity(final double[] lhs, final double[] rhs) throws IllegalArgumentException, FormattedException {
        return KernelRegistry.primaryKernel.vectorSimilarity(lhs, rhs);
    }

    public static double computePairSimilarity(final Measurements metrics1, final Measurements metrics2) throws IllegalArgumentException, FormattedException {
        return KernelRegistry.primaryKernel.pairSimilarity(metrics1, metrics2);
    }

    public static boolean isPairWithinThreshold(final Measurements lhs, final Measurements rhs, final double maxSimilarity) throws IllegalArgumentException, FormattedException {
        return KernelRegistry.primaryKernel.pairWithinThreshold(lhs, rhs, maxSimilarity);
    }

    /**
     * max_variance is passed through unchanged as the bound for ensembleWithinThreshold.
     */
    public static boolean isEnsembleWithinThreshold(final Collection<double[]> values, final double max_variance) throws IllegalArgumentException, FormattedException {
        return KernelRegistry.ensembleKernel.ensembleWithinThreshold(values, max_variance);
    }

    public static boolean isScaledWithinBound(final double bandwidth, final double[] values, final double threshold) throws IllegalArgumentException, FormattedException {
        return KernelRegistry.primaryKernel.scaledWithinBound(bandwidth, values, threshold);
    }

    /**
     * The only threshold test on mixed arrays; it goes to defaultKernel, not distanceKernel.
     */
    public static boolean isMixedWithinThreshold(final double[] exposures, final long[] modes, final double threshold) throws IllegalArgumentException, FormattedException {
        return KernelRegistry.defaultKernel.isWithinTolerance(exposures, modes, threshold);
    }

    public static double computeEnsembleKernel(final Collection<double[]> values) throws IllegalArgumentException, FormattedException {
        return KernelRegistry.ensembleKernel.ensembleValue(values);
    }

    public static double computePairKernel(final Measurements lhs, final Measurements rhs) throws IllegalArgumentException, FormattedException {
        return KernelRegistry.primaryKernel.pairKernel(lhs, rhs);
    }

    public static double computeScaledPairKernel(final double scale, final Measurements measurements) throws IllegalArgumentException {
        return KernelRegistry.primaryKernel.scaledPairKernel(scale, measurements);
    }

    public static boolean isVectorWithinRange(final double[] vec1, final double[] vec2, final double bandwidth) throws IllegalArgumentException, FormattedException {
        return KernelRegistry.primaryKernel.vectorWithinRange(vec1, vec2, bandwidth);
    }

    public static double computeVectorKernelValue(final double[] vec1, final double[] vec2) throws IllegalArgumentException, FormattedException {
        return KernelRegistry.primaryKernel.vectorKernelValue(vec1, vec2);
    }

    @Deprecated
    public static StatisticTest getEnsembleKernel() {
        return KernelRegistry.ensembleKernel;
    }
}
