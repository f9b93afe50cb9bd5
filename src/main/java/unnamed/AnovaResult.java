package unnamed;

/**
 * Result of a one-way analysis of variance: degrees of freedom between and within the groups,
 * the F statistic and, where known, its p-value.
 */
public class AnovaResult {

    private final int dfBetween;

    private final int dfWithin;

    private final double fStatistic;

    /**
     * Boxed so that a p-value that was not computed can stay null.
     */
    private final Double pValue;

    /**
     * The values are stored as given. The degrees of freedom are not checked for sign.
     */
    public AnovaResult(int dfBetween, int dfWithin, double fStatistic, Double pValue) {
        this.dfBetween = dfBetween;
        this.dfWithin = dfWithin;
        this.fStatistic = fStatistic;
        this.pValue = pValue;
    }

    public static int getDfBetween(AnovaResult r) {
        return r.dfBetween;
    }

    public static int getDfWithin(AnovaResult r) {
        return r.dfWithin;
    }

    public static double getFStatistic(AnovaResult r) {
        return r.fStatistic;
    }

    /** The p-value, or null if it was not computed. */
    public static Double getPValue(AnovaResult r) {
        return r.pValue;
    }
}
